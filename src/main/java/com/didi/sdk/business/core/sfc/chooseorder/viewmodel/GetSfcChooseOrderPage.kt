/*
 * Fetches the choose-order page for a travel and posts the result into the view model's fields.
 * Both callback paths first hide the loading overlay and post false to loading, so loading clears
 * on success, on failure and on network error.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

suspend fun SFCChooseOrderViewModel.getSfcChooseOrderPage(travelId: String) {
    SFCChooseOrderBiz.getSfcChooseOrderPage(travelId, object :
        NetRequestCallback<SFCChooseOrderResponse> {
        override fun onReceiveResponse(id: String?, response: SFCChooseOrderResponse?) {
            LoadingManager.getInstance().hideLoading()
            loading.postValue(false)
            // Only a non-null response with errno 0 counts as success; a null response falls to
            // the else branch, where showError receives null.
            if (response != null && response.errno == 0) {
                chooseOrderPage.postValue(response.data)
            } else {
                chooseOrderPage.postValue(null)
                showError(response?.errmsg)
            }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            LoadingManager.getInstance().hideLoading()
            loading.postValue(false)
            chooseOrderPage.postValue(null)
            showError(response?.errmsg)
        }
    })
}
