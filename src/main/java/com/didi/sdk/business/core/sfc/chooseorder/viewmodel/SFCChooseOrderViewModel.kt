/*
 * Holds the page state as LiveData that the callbacks fill with postValue, so the values may be
 * set from any thread.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse

/** State of the carpool choose-order page. */
class SFCChooseOrderViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val chooseOrderPage = MutableLiveData<SFCChooseOrderResponse.Data?>()
    val preCancelTravelInfo = MutableLiveData<SFCPreCancelTravelResponse.Data?>()

    /**
     * Errors go straight to a toast and are not kept in any LiveData; a null message is passed on
     * unchanged.
     */
    fun showError(message: String?) {
        ToastHelper.getInstance().showToast(message)
    }
}
