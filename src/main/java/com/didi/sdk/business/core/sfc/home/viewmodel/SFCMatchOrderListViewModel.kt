/*
 * Several order lists share the same LiveData, each value tagged with its list type so observers
 * can tell which list it belongs to.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/** The carpool order lists (by list type), the business-area and destination-county texts. */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessAreaLiveData = MutableLiveData<String?>()
    val destCountyLiveData = MutableLiveData<String?>()
    val orderListLiveData = MutableLiveData<Pair<Int, List<SFCOrderResponse.Order>>>()
    val orderListErrorLiveData = MutableLiveData<Pair<Int, String?>>()

    /**
     * Missing data or orders posts an empty list; e.g. type 2 with data null posts (2, []).
     * postValue keeps only the latest value until the main thread runs, so two types posted back
     * to back can reach observers as one.
     */
    fun onOrderListSuccess(listType: Int, response: SFCOrderResponse) {
        orderListLiveData.postValue(listType to (response.data?.orders ?: emptyList()))
    }

    fun onOrderListFailure(listType: Int, response: BaseNetResponse?) {
        orderListErrorLiveData.postValue(listType to response?.errmsg)
    }
}
