/*
 * Gson model holding one nullable content text inside a nullable areaInfo object.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The text describing the carpool business area. */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var areaInfo: AreaInfo? = null

    class AreaInfo {
        var content: String? = null
    }
}
