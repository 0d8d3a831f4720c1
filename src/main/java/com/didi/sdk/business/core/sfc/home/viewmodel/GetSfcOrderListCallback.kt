/*
 * Forwards an SFC order-list reply to SFCMatchOrderListViewModel along with the listType fixed at
 * construction. Errno 0 calls onOrderListSuccess; other replies call onOrderListFailure. No
 * loading or toast handling happens here.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 获取 SFC 订单列表回调。
 */
class GetSfcOrderListCallback(
    private val viewModel: SFCMatchOrderListViewModel,
    private val listType: Int
) : NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // A null response takes the failure branch and is handed over as null.
        if (response != null && response.errno == 0) {
            viewModel.onOrderListSuccess(listType, response)
        } else {
            viewModel.onOrderListFailure(listType, response)
        }
    }

    /**
     * Request errors share the failure handler used for a non-zero errno.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListFailure(listType, response)
    }
}
