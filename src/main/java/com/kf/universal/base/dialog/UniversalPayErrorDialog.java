package com.kf.universal.base.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {
    /**
     * Button choice is cancelBtn first, then confirmBtn, otherwise a default confirm button that
     * only dismisses. The default label is read in onViewCreated, once the fragment is attached.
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
                setButton(null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (mButtonTxt == null) {
            mButtonTxt = getResources().getString(R.string.universal_confirm);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
