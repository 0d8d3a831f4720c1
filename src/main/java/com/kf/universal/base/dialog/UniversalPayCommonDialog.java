/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an optional title, a detail
 * text, one action button and a close view. Callers set the title, detail and button through the
 * setters before the view is created. onViewCreated then binds the views and copies those fields
 * into them once, so later setter calls do not change a dialog already on screen. onCreateView
 * sets up the window and inflates the layout, and onStart sizes the window.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {

    /**
     * These view references are assigned by bindViews and stay null until onViewCreated has run.
     */
    public TextView mTvTitle;
    public TextView mTvDetail;
    public TextView mTvYes;
    public View mCloseView;
    /**
     * Only fillData reads these fields. A null button text or detail leaves that TextView empty,
     * and a null or empty title hides the title view.
     */
    public String mDetail;
    public String mTitle;
    public String mButtonTxt;
    public View.OnClickListener mButtonListener;


    public interface OnBtnClickListener{
        public void onBtnClick(DialogFragment dialogFragment, int which);
    }


    public UniversalPayCommonDialog() {
    }

    public void setButton(String string, View.OnClickListener listener) {
        mButtonTxt = string;
        mButtonListener = listener;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the inflated view becomes the dialog's
        // content, so it is requested here rather than in onStart.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        View view = inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is the display's pixel width, so a 1080-pixel-wide display gives a 1080 by
            // wrap_content window, pinned to the lower edge by Gravity.BOTTOM.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
            WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow()
                .setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because fillData writes into the fields it assigns.
        bindViews(view);
        fillData();
    }

    private void bindViews(View view) {
        mCloseView = view.findViewById(R.id.universal_common_dialog_close);
        mTvTitle = (TextView) view.findViewById(R.id.universal_common_dialog_title);
        mTvDetail = (TextView) view.findViewById(R.id.universal_common_dialog_detail);
        mTvYes = (TextView) view.findViewById(R.id.universal_common_dialog_btn);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String string) {
        mTitle = string;
    }

    private void fillData() {
        mTvYes.setText(mButtonTxt);
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs first, and the dialog is dismissed afterwards whether
                // or not a listener was set.
                if (getBtnListener(UniversalPayCommonDialog.this) != null) {
                    getBtnListener(UniversalPayCommonDialog.this).onClick(view);
                }
                dismiss();
            }
        });
        mTvDetail.setText(mDetail);
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when setButton was never called or was given a null listener; the button
     * handler checks for this before calling it.
     */
    public static View.OnClickListener getBtnListener(UniversalPayCommonDialog dialog) {
        return dialog.mButtonListener;
    }
}
