/*
 * Builds its layout in code each time the view is created: an optional icon, the title, the
 * message and one full-width button per DialogButtonInfo in list order. onCreateDialog drops the
 * window title, and onStart pins the window to the bottom at full width. The show event is guarded
 * by a flag, so each fragment instance tracks it at most once.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * The bottom-style dialog built from a {@link DialogServiceProvider.DialogInfo}: icon, title,
 * message and the buttons in order. A button click tracks the button's click event, tells the
 * {@link DialogServiceProvider.OnButtonClickListener} (button type, scheme type, key) and dismisses
 * when the button says so. The page-show event is tracked when the dialog first shows. Subclasses
 * adjust the icon and title views through {@link #getIconView()} and {@link #getTitleView()}, which
 * the layout takes its views from.
 */
public class HHDialogFragment extends DialogFragment {

    private final DialogServiceProvider.DialogInfo dialogInfo;
    private DialogServiceProvider.OnButtonClickListener listener;
    private ImageView iconView;
    private KfTextView titleView;
    /**
     * Set on the first onStart, so showing again after a stop and start does not track the
     * page-show event twice.
     */
    private boolean showTracked;

    /** For the fragment manager's re-creation: a dialog with nothing in it. */
    public HHDialogFragment() {
        // Delegates to the main constructor, so cancelability also comes from the builder's
        // default.
        this(new DialogServiceProvider.DialogInfo.Builder().build());
    }

    public HHDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        // setCancelable on a DialogFragment governs both back press and touches outside the
        // window.
        setCancelable(dialogInfo.isCancelable());
    }

    public DialogServiceProvider.DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public void setOnButtonClickListener(DialogServiceProvider.OnButtonClickListener listener) {
        this.listener = listener;
    }

    /** The icon view, or null before the view is created. */
    @Nullable
    public ImageView getIconView() {
        return iconView;
    }

    /** The title view, or null before the view is created. */
    @Nullable
    public KfTextView getTitleView() {
        return titleView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content is set, which DialogFragment does later, so no
        // default title bar appears above the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final android.content.Context ctx = inflater.getContext();
        // 20dp in pixels; e.g. density 2.0 gives 40 px around the content and 20 px above and
        // below the message.
        final int pad = (int) (20 * ctx.getResources().getDisplayMetrics().density);
        final LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        iconView = new ImageView(ctx);
        iconView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until something makes it visible through getIconView.
        iconView.setVisibility(View.GONE);
        titleView = new KfTextView(ctx);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(dialogInfo.getTitle());
        titleView.setVisibility(TextUtils.isEmpty(dialogInfo.getTitle()) ? View.GONE : View.VISIBLE);

        // Views are added through the getters rather than the fields, so a subclass that overrides
        // them decides what goes into the layout; a null from an override leaves that slot out.
        final ImageView icon = getIconView();
        if (icon != null) {
            root.addView(icon);
        }
        final TextView title = getTitleView();
        if (title != null) {
            root.addView(title);
        }
        final TextView message = new TextView(ctx);
        message.setText(dialogInfo.getMessage());
        message.setPadding(0, pad / 2, 0, pad / 2);
        message.setVisibility(TextUtils.isEmpty(dialogInfo.getMessage()) ? View.GONE : View.VISIBLE);
        root.addView(message);

        for (final DialogServiceProvider.DialogInfo.DialogButtonInfo info : dialogInfo.getButtons()) {
            final Button button = new Button(ctx);
            button.setText(info.getText());
            // Each lambda captures its own info, so a click reports that button's type, scheme
            // type and key.
            button.setOnClickListener(v -> onButtonClick(info));
            root.addView(button, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window may be
        // null, so both are checked before resizing.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!showTracked) {
            showTracked = true;
            // A DialogInfo without a track event skips tracking but still counts as shown.
            if (dialogInfo.getTrackEvent() != null) {
                dialogInfo.getTrackEvent().track();
            }
        }
    }

    /** What a click on the button does. */
    void onButtonClick(DialogServiceProvider.DialogInfo.DialogButtonInfo info) {
        // The click is tracked and the listener told before any dismissal, so both happen even
        // when the button closes the dialog.
        if (info.getClickEvent() != null) {
            info.getClickEvent().track();
        }
        if (listener != null) {
            listener.onButtonClick(info.getType(), info.getSchemeType(), info.getKey());
        }
        if (info.isDismissOnClick()) {
            // Allows state loss, so a click arriving after the host saved its state dismisses
            // instead of throwing.
            dismissAllowingStateLoss();
        }
    }
}
