/*
 * Builds the whole dialog in code: a vertical layout of title, message and a row of two
 * equal-width buttons, cancel on the left and confirm on the right. The setters return the dialog
 * so calls can be chained, and each routes through apply, which also sets the view's visibility.
 * Both click handlers read the listener field at click time, so a listener set after construction
 * still receives clicks.
 */
package com.didi.sdk.business.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a message and a confirm and a cancel button. A click goes to the
 * {@link ButtonClickListener}, which decides whether to dismiss through the dialog it was given as
 * {@link DialogController}; with no listener a click only dismisses. An empty button text hides
 * that button.
 */
public class KfDialog extends Dialog implements DialogController {

    /** Told which button was clicked. */
    public interface ButtonClickListener {
        void confirm();

        void cancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;
    private ButtonClickListener listener;

    public KfDialog(Context context) {
        super(context);
        final LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 20dp converted to pixels; e.g. at density 3.0 the padding is 60 px and the message gets
        // 30 px above and below.
        final int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18f);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        final LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        // Width 0 with weight 1 gives each button half of the row; the confirm button gets its own
        // copy of the params because a LayoutParams object belongs to one view.
        final LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(cancelButton, half);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(half));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
        confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.confirm();
            } else {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
        // Starting from null hides all four views, so the dialog shows only the parts later given
        // text.
        setTitleText(null);
        setMessage(null);
        setConfirmText(null);
        setCancelText(null);
    }

    /**
     * Null or empty text hides the view with GONE, which also frees its space; any non-empty text,
     * even spaces, shows it.
     */
    private static void apply(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public KfDialog setTitleText(CharSequence title) {
        apply(titleView, title);
        return this;
    }

    public KfDialog setMessage(CharSequence message) {
        apply(messageView, message);
        return this;
    }

    public KfDialog setConfirmText(CharSequence text) {
        apply(confirmButton, text);
        return this;
    }

    public KfDialog setCancelText(CharSequence text) {
        apply(cancelButton, text);
        return this;
    }

    public KfDialog setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Package-private access to the buttons for code in this package.
     */
    Button confirmButton() {
        return confirmButton;
    }

    Button cancelButton() {
        return cancelButton;
    }
}
