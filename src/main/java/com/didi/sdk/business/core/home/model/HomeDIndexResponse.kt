package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The home index reply. */
class HomeDIndexResponse : BaseNetResponse() {
    var data: IndexData? = null

    class IndexData {
        var driverInfo: DriverInfo? = null
    }

    class DriverInfo {
        /** 1 when the driver has finished registering. */
        var regStatus: Int = 0
    }
}
