// Stand-in for the outside pay SDK (com.kf.universal.pay.biz.model.ErrorMessage): an error to show, with its optional cancel and confirm buttons.
package com.kf.universal.pay.biz.model;

import android.view.View;

public class ErrorMessage {

    public String message;
    public ErrorButton cancelBtn;
    public ErrorButton confirmBtn;

    /** A button of the error dialog. */
    public static class ErrorButton {
        public String text;
        public View.OnClickListener listener;

        public ErrorButton() {
        }

        public ErrorButton(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
