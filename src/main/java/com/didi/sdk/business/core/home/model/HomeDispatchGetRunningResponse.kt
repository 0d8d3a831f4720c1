/*
 * Models the running-dispatch reply; its dispatch ids are private, read through getDispatchIds,
 * and may be null.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The reply listing the driver's running dispatches. */
class HomeDispatchGetRunningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        private var dispatchIds: List<String>? = null

        fun getDispatchIds(): List<String>? = dispatchIds
    }
}
