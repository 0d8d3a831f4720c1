/*
 * Requests pre-cancel info for a travel, delivering results through a PreCancelTravelInfoCallback
 * bound to this view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz

suspend fun SFCChooseOrderViewModel.getPreCancelTravelInfo(travelId: String){
    SFCChooseOrderBiz.getPreCancelTravelInfo(travelId, PreCancelTravelInfoCallback(this))
}
