/*
 * Wraps a home page callback so that on delivery the active handler is cleared, the wrapped
 * callback runs, and any queued handler then becomes the active one.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeInfoCallbackForwarder(
    private val callback: HHHomeRepository.HomePageCallback?
) : HHHomeRepository.HomePageCallback {
    override fun onHomePageInfo(homePageInfo: HomePageInfo) {
        HHHomeRepository.updateActiveHandler(null)
        callback?.onHomePageInfo(homePageInfo)
        // Start the handler that was queued while this request was running
        (HHHomeRepository.pendingHandler()?.also {
            HHHomeRepository.updatePendingHandler(null)
            it.start()
            HHHomeRepository.updateActiveHandler(it)
        })
    }
}
