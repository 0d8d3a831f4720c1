package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {
    /**
     * Button choice is cancelBtn first, then confirmBtn, otherwise a default confirm button that
     * only dismisses. The default label needs the fragment attached to read resources.
     */
    public void showError(ErrorMessage msg) {
        setDetail(msg.message);
        ErrorMessage.ErrorButton btn = msg.cancelBtn;
        if (btn != null) {
            setButton(btn.text, btn.listener);
        } else {
            btn = msg.confirmBtn;
            if (btn != null) {
                setButton(btn.text, btn.listener);
            } else {
                setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }
}
