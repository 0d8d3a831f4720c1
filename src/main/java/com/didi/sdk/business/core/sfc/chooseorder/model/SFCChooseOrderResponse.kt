/*
 * Gson model; data and each of its fields may be null, so readers must expect any of them missing.
 */
package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The choose-order page of a carpool trip. */
class SFCChooseOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var travelId: String? = null
        var title: String? = null
    }
}
