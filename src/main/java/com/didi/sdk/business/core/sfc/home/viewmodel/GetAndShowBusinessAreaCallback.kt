/*
 * Handles the business-area reply for SFCMatchOrderListViewModel by hiding the loading indicator,
 * then either posting the area content or toasting errmsg. Failure posts nothing, so
 * businessAreaLiveData keeps its last value.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 获取业务区信息回调。
 */
class GetAndShowBusinessAreaCallback(
    private val viewModel: SFCMatchOrderListViewModel
) : NetRequestCallback<SFCBusinessAreaResponse> {

    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingManager.getInstance().hideLoading()
        if (response != null && response.errno == 0) {
            // postValue is usable from a background thread; a null areaInfo posts null rather than
            // skipping the update.
            viewModel.businessAreaLiveData.postValue(response.areaInfo?.content)
        } else {
            ToastHelper.getInstance().showToast(response?.errmsg)
        }
    }

    /**
     * Request errors only toast, with no LiveData change.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        ToastHelper.getInstance().showToast(response?.errmsg)
    }
}
