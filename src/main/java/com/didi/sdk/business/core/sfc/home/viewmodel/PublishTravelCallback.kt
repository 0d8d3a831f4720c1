/*
 * Both paths hide the shared loading indicator first, then call finishBlock exactly once.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Ends a trip publication: tells the block whether it worked (with the error text) and records it. */
class PublishTravelCallback(
    private val finishBlock: (done: Boolean, errMsg: String?) -> Unit,
    private val viewModel: SFCHomeViewModel
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        // Success needs a response with errno 0; only then is published set to true, before the
        // block runs, and the error text passed is null. A failed response passes its errmsg.
        val done = response != null && response.errno == 0
        if (done) viewModel.published.postValue(true)
        finishBlock(done, if (done) null else response?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingManager.getInstance().hideLoading()
        finishBlock(false, response?.errmsg)
    }
}
