/*
 * Models the home index reply; HomePageRequest hands data to HandleHomeDataAction and keeps it as
 * the page's index data.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.net.BaseNetResponse

/** The home index reply. */
class HomeDIndexResponse : BaseNetResponse() {
    var data: IndexData? = null

    class IndexData {
        var driverInfo: DriverInfo? = null

        /** The message cards of the home list. */
        var msgList: List<HomeMsg>? = null
    }

    class DriverInfo {
        /** 1 when the driver has finished registering. */
        var regStatus: Int = 0
    }
}
