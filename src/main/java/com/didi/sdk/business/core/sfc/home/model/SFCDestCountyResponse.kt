/*
 * Gson model of the destination-county answer; countyInfo and its single content text may each be
 * null.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The text describing the destination county of a carpool trip. */
class SFCDestCountyResponse : BaseNetResponse() {
    var countyInfo: CountyInfo? = null

    class CountyInfo {
        var content: String? = null
    }
}
