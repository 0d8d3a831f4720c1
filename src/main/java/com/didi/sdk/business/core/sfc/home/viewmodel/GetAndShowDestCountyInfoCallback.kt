/*
 * Handles the destination-county reply for SFCMatchOrderListViewModel by hiding the loading
 * indicator, then either posting the county content or toasting errmsg. On failure nothing is
 * posted, so destCountyLiveData keeps whatever it held.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 获取终点区县信息回调。
 */
class GetAndShowDestCountyInfoCallback(
    private val viewModel: SFCMatchOrderListViewModel
) : NetRequestCallback<SFCDestCountyResponse> {

    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingManager.getInstance().hideLoading()
        if (response != null && response.errno == 0) {
            // postValue allows a non-main-thread caller; a null countyInfo posts null to
            // observers.
            viewModel.destCountyLiveData.postValue(response.countyInfo?.content)
        } else {
            ToastHelper.getInstance().showToast(response?.errmsg)
        }
    }

    /**
     * Request errors only toast and leave destCountyLiveData unchanged.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
    }
}
