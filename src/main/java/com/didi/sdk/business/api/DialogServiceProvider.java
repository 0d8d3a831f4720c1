/*
 * Declares the data and callbacks the host uses for dialogs. A caller fills a DialogInfo.Builder
 * with DialogButtonInfo objects made by the nested button builder. build copies the button list
 * into an unmodifiable list, so later builder changes leave an already built dialog untouched.
 * TrackEvent copies its attributes the same way and, when tracked, hands them to EventTracker.
 * Clicks come back through OnButtonClickListener, or through the order-based DialogCallback, whose
 * adapter lets a caller override one side only.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's dialog contract: what a dialog shows ({@link DialogInfo} with its buttons), the
 * loading-dialog service, and the callbacks a button click reaches.
 */
public interface DialogServiceProvider {

    /** A dialog that can be shown and dismissed, such as the loading dialog. */
    interface DialogService {
        Dialog show();

        Dialog showWithMessage(String msg);

        Dialog showWithTimeout(long timeout);

        void dismiss();

        Dialog getInstance();

        boolean isShowing();
    }

    /** Told which button was clicked: its type, its scheme type and its key. */
    interface OnButtonClickListener {
        /**
         * The three arguments mirror the type, schemeType and key fields of DialogButtonInfo.
         */
        void onButtonClick(int buttonType, int schemeType, String key);
    }

    /** Told of a click on the left or right button of a dialog about an order. */
    interface DialogCallback<T> {
        void onLeftButtonClick(String dialogOrderId, T response, String key);

        void onRightButtonClick(String dialogOrderId, T response, String key);
    }

    /** A callback that ignores both buttons; subclasses override what they need. */
    class DialogCallbackAdapter<T> implements DialogCallback<T> {
        /**
         * Empty bodies make a click on either button do nothing unless a subclass overrides that
         * side.
         */
        @Override
        public void onLeftButtonClick(String dialogOrderId, T response, String key) {
        }

        @Override
        public void onRightButtonClick(String dialogOrderId, T response, String key) {
        }
    }

    /** What a dialog shows: title, message, the page-show event and the buttons in order. */
    final class DialogInfo {
        /** Button type of the positive (confirm) button; every other type is negative. */
        public static final int BUTTON_POSITIVE = 1;
        public static final int BUTTON_NEGATIVE = 2;

        private final String title;
        private final String message;
        private final TrackEvent trackEvent;
        /**
         * An unmodifiable copy made in the constructor; holders of a DialogInfo can read the
         * buttons but cannot add or remove any.
         */
        private final List<DialogButtonInfo> buttons;
        /**
         * Taken from the builder, where it defaults to true.
         */
        private final boolean cancelable;

        /**
         * Package-private, so a DialogInfo comes only from Builder.build. The buttons are copied
         * before wrapping, because wrapping alone would let later addButton calls on the same
         * builder show up in a dialog already built. Example: build, then addButton, then build
         * again gives a first dialog with one button fewer than the second.
         */
        DialogInfo(Builder b) {
            title = b.title;
            message = b.message;
            trackEvent = b.trackEvent;
            buttons = Collections.unmodifiableList(new ArrayList<>(b.buttons));
            cancelable = b.cancelable;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        /** The event tracked when the dialog shows, or null. */
        public TrackEvent getTrackEvent() {
            return trackEvent;
        }

        /**
         * A read-only view in the order that addButton was called; calling add on it throws
         * UnsupportedOperationException.
         */
        public List<DialogButtonInfo> getButtons() {
            return buttons;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        /** An event to track: its name and attributes. */
        public static final class TrackEvent {
            private final String eventId;
            private final Map<String, Object> attrs;

            /**
             * A null map becomes the empty map, so getAttrs never returns null. A non-null map is
             * copied into a HashMap and then wrapped, so changes to the caller's map after
             * construction are not seen here.
             */
            public TrackEvent(String eventId, Map<String, ?> attrs) {
                this.eventId = eventId;
                this.attrs = attrs == null ? Collections.<String, Object>emptyMap()
                        : Collections.unmodifiableMap(new HashMap<String, Object>(attrs));
            }

            public String getEventId() {
                return eventId;
            }

            /**
             * Read-only; a put on it throws UnsupportedOperationException.
             */
            public Map<String, Object> getAttrs() {
                return attrs;
            }

            /** Hands the event to the host {@link EventTracker}. */
            public void track() {
                // EventTracker drops the call when eventId is null or empty, and copies attrs
                // again before handing them to the SDK.
                EventTracker.getInstance().trackEvent(eventId, attrs);
            }
        }

        /** Builds a {@link DialogInfo}; both the set-names and the short names set the same fields. */
        public static class Builder {
            private String title;
            private String message;
            private TrackEvent trackEvent;
            /**
             * Final and collected in call order; one builder keeps appending across several build
             * calls.
             */
            private final List<DialogButtonInfo> buttons = new ArrayList<>();
            /**
             * Dialogs can be cancelled unless setCancelable(false) is called.
             */
            private boolean cancelable = true;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            /**
             * A short alias that delegates to setTitle, so both spellings share one code path.
             */
            public Builder title(String title) {
                return setTitle(title);
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            /**
             * content is the short name for the message and sets the same field as setMessage.
             */
            public Builder content(String content) {
                return setMessage(content);
            }

            public Builder trackEvent(TrackEvent event) {
                this.trackEvent = event;
                return this;
            }

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            /** Adds a button after those added before; null is ignored. */
            public Builder addButton(DialogButtonInfo button) {
                if (button != null) {
                    buttons.add(button);
                }
                return this;
            }

            /**
             * May be called more than once; each call takes a snapshot of the buttons added so
             * far.
             */
            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        /** The builder under the scrambled name some callers use; same as {@link Builder}. */
        public static final class DownloadListener extends Builder {
        }

        /** One button: its text, type, look, the url it opens and the event its click tracks. */
        public static final class DialogButtonInfo {
            private final String text;
            private final int type;
            private final int schemeType;
            private final String key;
            private final boolean primary;
            private final int style;
            private final boolean dismissOnClick;
            private final String url;
            private final TrackEvent clickEvent;

            /**
             * Package-private, so buttons come only from the builder. Every field is copied, so
             * later builder changes do not reach a button already built.
             */
            DialogButtonInfo(Builder b) {
                text = b.text;
                type = b.type;
                schemeType = b.schemeType;
                key = b.key;
                primary = b.primary;
                style = b.style;
                dismissOnClick = b.dismissOnClick;
                url = b.url;
                clickEvent = b.clickEvent;
            }

            public String getText() {
                return text;
            }

            public int getType() {
                return type;
            }

            public int getSchemeType() {
                return schemeType;
            }

            public String getKey() {
                return key;
            }

            public boolean isPrimary() {
                return primary;
            }

            public int getStyle() {
                return style;
            }

            public boolean isDismissOnClick() {
                return dismissOnClick;
            }

            public String getUrl() {
                return url;
            }

            public TrackEvent getClickEvent() {
                return clickEvent;
            }

            /** Builds a button; both the set-names and the short names set the same fields. */
            public static class Builder {
                private String text;
                /**
                 * Starts at 0, which is neither BUTTON_POSITIVE nor BUTTON_NEGATIVE, so a button
                 * whose type is never set does not match BUTTON_POSITIVE.
                 */
                private int type;
                /**
                 * Defaults to 0 unless setSchemeType is called; it is passed back as-is in click
                 * callbacks.
                 */
                private int schemeType;
                private String key;
                private boolean primary;
                /**
                 * Defaults to 0 unless setStyle is called.
                 */
                private int style;
                /**
                 * A button dismisses the dialog on click unless setDismissOnClick(false) is
                 * called.
                 */
                private boolean dismissOnClick = true;
                private String url;
                /**
                 * Stays null unless setClickEvent is called, so readers of getClickEvent must
                 * handle null.
                 */
                private TrackEvent clickEvent;

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                /**
                 * Only text and type have short aliases; every other field is set through its
                 * set-name alone.
                 */
                public Builder text(String text) {
                    return setText(text);
                }

                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                public Builder type(int type) {
                    return setType(type);
                }

                public Builder setSchemeType(int schemeType) {
                    this.schemeType = schemeType;
                    return this;
                }

                public Builder setKey(String key) {
                    this.key = key;
                    return this;
                }

                public Builder setPrimary(boolean primary) {
                    this.primary = primary;
                    return this;
                }

                public Builder setStyle(int style) {
                    this.style = style;
                    return this;
                }

                public Builder setDismissOnClick(boolean dismissOnClick) {
                    this.dismissOnClick = dismissOnClick;
                    return this;
                }

                public Builder setUrl(String url) {
                    this.url = url;
                    return this;
                }

                public Builder setClickEvent(TrackEvent event) {
                    this.clickEvent = event;
                    return this;
                }

                /**
                 * Each call returns a new button that cannot be changed, so one builder can make
                 * several buttons, with a field changed between calls.
                 */
                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }

            /** The button builder under the scrambled name some callers use; same as {@link Builder}. */
            public static final class DownloadListener extends Builder {
            }
        }
    }
}
