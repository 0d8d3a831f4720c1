/*
 * Both paths first hide the shared loading indicator, then post to the view model's
 * preCancelTravelInfo. Success posts the data; a non-zero errno, a null response or a transport
 * error posts null and toasts the server's message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Puts the pre-cancel information into the view model, or shows the error. */
class PreCancelTravelInfoCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCPreCancelTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCPreCancelTravelResponse?) {
        LoadingManager.getInstance().hideLoading()
        // Success means errno 0; e.g. errno 1 with an errmsg goes to the else branch, which clears
        // the info and toasts that errmsg.
        if (response != null && response.errno == 0) {
            viewModel.preCancelTravelInfo.postValue(response.data)
        } else {
            viewModel.preCancelTravelInfo.postValue(null)
            viewModel.showError(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        viewModel.preCancelTravelInfo.postValue(null)
        viewModel.showError(response?.errmsg)
    }
}
