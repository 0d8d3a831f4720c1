/*
 * Gson model of the pre-cancel answer: a title and a content text, both nullable, inside a
 * nullable data object.
 */
package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** What cancelling a carpool trip would mean, shown before the driver confirms. */
class SFCPreCancelTravelResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null
        var content: String? = null
    }
}
