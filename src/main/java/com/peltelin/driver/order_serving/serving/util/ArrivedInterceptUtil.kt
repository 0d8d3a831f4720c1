/*
 * Requests an arrival application for the cached current order and, when the server returns
 * intercept data, shows an intercept dialog through the online-state service. applyArrivedAppoint
 * checks that the current order has an id and is picking up, shows a loading indicator, calls
 * applyArrived, and then either shows the dialog or toasts the server message.
 * showPickupCommonDialog reads the current order from OrderCache again, so a status change during
 * the request stops the dialog. It also binds the loading manager to the top activity and can call
 * itself again from the dialog callback.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity

import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.DownloadListener
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object ArrivedInterceptUtil {
    const val TAG = "ArrivedInterceptUtil -> "

    /**
     * 申请到达，获取{@link InterceptModel}后展示弹窗
     */
    @JvmStatic
    fun applyArrivedAppoint() {
        // Reads the order from the shared OrderCache singleton; a null order also gives an empty
        // id, so the method returns here without sending a request.
        val order = OrderCache.getInstance().getCurrentOrder()
        if (TextUtil.isEmpty(order?.mOrderId)) {
            LogService.getInstance().info(TAG, "applyArrivedAppoint oid is null")
            return
        }
        if (!order.isPickingUp()) {
            LogService.getInstance().info(TAG, "applyArrivedAppoint order status = ${order.mStatus}")
            return
        }
        // Loading is shown before the request and hidden first thing in both callbacks, so neither
        // the response path nor the error path leaves it on screen.
        LoadingManager.getInstance().showLoading()
        val httpBiz = RequestHttpBiz()
        httpBiz.applyArrived(order.mOrderId, object : NetRequestCallback<ApplyArrivedResponse> {
            override fun onReceiveResponse(tag: String?, response: ApplyArrivedResponse?) {
                LoadingManager.getInstance().hideLoading()
                // The dialog opens only when errno is 0 and an intercept model is present;
                // otherwise the server's errmsg is toasted, and that message is null when the
                // response itself is null.
                if(response?.getInterceptModel() != null && response.errno == 0) {
                    showPickupCommonDialog(response.getInterceptModel())
                } else {
                    ToastHelper.getInstance().show(response?.errmsg)
                }
            }

            // Network errors only log the errno; no toast is shown in this case.
            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                LoadingManager.getInstance().hideLoading()
                LogService.getInstance().info(TAG, "applyArrivedAppoint error = ${response?.errno.toString()}")
            }
        })
    }

    /**
     * 展示弹窗
     * @param model 到达前置数据结构
     * @return true 弹窗显示成功 false 不符合弹窗展示条件
     */
    @JvmStatic
    fun showPickupCommonDialog(model: InterceptModel?): Boolean {
        if (model == null) {
            return false
        }
        // The order is checked again because this runs after the asynchronous request or is
        // re-entered from the dialog's own callback, when the status may have changed.
        val order = OrderCache.getInstance().getCurrentOrder()
        if (order == null || !order.isPickingUp()) {
            LogService.getInstance().info(TAG, "showPickupCommonDialog order status = ${order?.mStatus}")
            return false
        }
        // Falls back to DownloadListener's current activity when the stack manager has no top
        // activity; the result can still be null.
        val topActivity: Activity? =
            ActivityStackManager.getInstance().getTopActivity() ?: DownloadListener.getInstance().getCurrentActivity()
        LoadingManager.getInstance().setActivity(topActivity)
        // 弹窗交互回调：code 为 19 时恢复数据并重新展示弹窗
        val interceptParam = InterceptParam.Builder().setCallback {
                _, code, _ ->
            if (code == 19) {
                model.setCurrentData(model.getOriginalData())
                showPickupCommonDialog(model)
            }
        }.build(model)
        // Returns the service's result; the earlier returns give false when the model is null or
        // the order is no longer picking up.
        return OnlineStateBusinessService.getInstance().showInterceptDialog(interceptParam)
    }
}
