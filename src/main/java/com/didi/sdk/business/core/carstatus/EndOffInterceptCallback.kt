/*
 * Handles the two buttons of the intercept dialog shown when going off duty. The right button
 * calls endOff on the shared OnlineStateBusinessService with default parameters, but only when the
 * intercept data's type is 1. Both buttons clear the EndOffInterveneDialog showing flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 下班拦截弹窗回调
 */
class EndOffInterceptCallback(val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.DialogCallbackAdapter<Any>() {

    override fun onRightButtonClick(dialogOrderId: String?, response: Any?, key: String?) {
        // 拦截类型为 1 时继续下班
        if (interceptData.type == 1) {
            val business = OnlineStateBusinessService.get()
            business.endOff(OnlineStateBusinessServiceProvider.EndOffParams.createDefault())
        }
        // This runs for every intercept type, so the flag is cleared even when endOff is not
        // called.
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onLeftButtonClick(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.setShowing(false)
    }
}
