/*
 * Passes the travel parameters to SFCHomeBiz.publish, along with a PublishTravelCallback built
 * from finishBlock and the view model.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

internal suspend fun runPublishTravel(
    travelParams: Map<String, Any?>,
    finishBlock: (done: Boolean, errMsg: String?) -> Unit,
    viewmodel: SFCHomeViewModel
) {
    SFCHomeBiz.publish(travelParams, PublishTravelCallback(finishBlock, viewmodel))
}
