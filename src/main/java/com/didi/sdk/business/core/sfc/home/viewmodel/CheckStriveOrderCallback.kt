/*
 * Turns the reply to a strive-order query into one Boolean for checkResultBlock. Both paths hide
 * the loading indicator first; only a non-null response with errno 0 gives true.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 查询抢单情况回调。
 */
class CheckStriveOrderCallback(
    private val checkResultBlock: (Boolean) -> Unit
) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        // A null response also falls to the else branch, where errmsg is read as null and the
        // block gets false.
        if (response != null && response.errno == 0) {
            checkResultBlock(true)
        } else {
            ToastHelper.getInstance().showToast(response?.errmsg)
            checkResultBlock(false)
        }
    }

    /**
     * A request error is always reported as false, after the same toast of errmsg.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
        checkResultBlock(false)
    }
}
