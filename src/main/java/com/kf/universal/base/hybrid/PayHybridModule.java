/*
 * Turns calls from the web page in the hybrid container into an activity result. Every exported
 * method builds an Intent, sets it on the hosting activity with RESULT_OK and finishes that
 * activity, so the screen that opened it reads the outcome when the result comes back. Coupon
 * selection and cancellation share two fields and finish through finishWithResult, while deduction
 * and refresh build their own intents. None of the methods call the JS callback, so the page gets
 * no reply before its activity closes.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import bridge.BridgeExport;
import bridge.JsCallback;

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();
    /**
     * Coupon id returned under para_coupons_select; a cancel sets it to an empty string, and it
     * persists between calls on the same module.
     */
    private String mTicketId;
    /**
     * Starts at 0 and only selectedCoupon changes it, so a cancel after a selection still reports
     * the earlier value.
     */
    private int selectBestCombination = 0;
    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    /**
     * Puts both coupon fields in the result, so callers must set them first.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @BridgeExport("selectedCoupon")
    public void selectedCoupon(JSONObject param, JsCallback callback) {
        // optString and optInt give an empty string and 0 when a key is missing, so a call without
        // coupon_id returns the same id as a cancel.
        mTicketId = param.optString("coupon_id");
        selectBestCombination = param.optInt("select_best_combination");

        finishWithResult();
    }

    @BridgeExport("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject param, JsCallback callback) {
        mTicketId = "";
        finishWithResult();
    }

    @BridgeExport("selectDeduction")
    public void selectDeduction(JSONObject param, JsCallback callback) {
        Intent intent = new Intent();
        // The page's whole JSON is passed on as a string without parsing, so its shape is agreed
        // between the page and the receiving screen.
        intent.putExtra("param_change_dachejin", param.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @BridgeExport("refreshPayInfo")
    public void refreshPayInfo(JSONObject param, JsCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        // Only a true flag is sent here; no pay data travels with it.
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
