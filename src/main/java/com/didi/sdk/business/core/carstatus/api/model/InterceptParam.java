/*
 * Bundles an InterceptModel with its click Callback into an immutable pair; the Builder collects
 * the callback first, and build takes the model last.
 */
package com.didi.sdk.business.core.carstatus.api.model;

/** What showInterceptDialog needs: the model to show and the callback told of each button click. */
public final class InterceptParam {
    /** Told of a click: the model, the button's action code and its url (may be null). */
    public interface Callback {
        void onAction(InterceptModel model, int code, String url);
    }

    public final InterceptModel model;
    public final Callback callback;

    private InterceptParam(InterceptModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    public static final class Builder {
        private Callback callback;

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * If setCallback was never called, callback is null; the same Builder can build params for
         * several models.
         */
        public InterceptParam build(InterceptModel model) {
            return new InterceptParam(model, callback);
        }
    }
}
