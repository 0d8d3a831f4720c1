/*
 * Handles the running dispatch request. Every outcome marks running dispatch as loaded and
 * refreshes the home page, and success also stores the first dispatch id as the running order id.
 * The request id and active flag come from the two providers handed to the base callback.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.HomeRefreshManager
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.DownloadTask

class RunningDispatchCallback(
    idProvider: RunningDispatchIdProvider, flagProvider: RunningDispatchFlagProvider
) : HHHomeRepository.RequestCallback<HomeDispatchGetRunningResponse>(
    idProvider,
    flagProvider
) {

    override fun onNetError(response: BaseNetResponse?) {
        HHHomeRepository.setRunningDispatchLoaded(true)
        HomeRefreshManager.getInstance().refresh()
    }

    override fun onSuccess(response: HomeDispatchGetRunningResponse) {
        DownloadTask.getInstance()
            .setRunningOrderId(response.data?.getDispatchIds()?.getOrNull(0) ?: "")
        HHHomeRepository.setRunningDispatchLoaded(true)
        HomeRefreshManager.getInstance().refresh()
    }

    override fun onFailure(response: HomeDispatchGetRunningResponse?) {
        HHHomeRepository.setRunningDispatchLoaded(true)
        HomeRefreshManager.getInstance().refresh()
    }
}
