/*
 * Declares the driver's online-state service: isOnline and getStateSync read the state, startOff
 * and endOff change it, and endOff takes EndOffParams. The nested reply models hold what the
 * server returns when the state is set.
 */
package com.didi.sdk.business.core.carstatus.api

/** The driver's online state (startOff = go online, endOff = go offline) and its models. */
interface OnlineStateBusinessServiceProvider {
    fun isOnline(): Boolean

    fun getStateSync(): Boolean

    fun startOff()

    fun endOff(params: EndOffParams)

    /** Why and how the driver goes offline. */
    class EndOffParams(val reason: Int = REASON_DRIVER, val force: Boolean = false) {
        companion object {
            const val REASON_DRIVER = 0

            /**
             * JvmStatic lets Java call EndOffParams.createDefault() directly; it gives reason
             * REASON_DRIVER and force false.
             */
            @JvmStatic
            fun createDefault(): EndOffParams = EndOffParams()
        }
    }

    /** The reply to a request that sets the online state; it may carry an intercept. */
    class SetOnlineStatusResponse {
        var data: SetOnlineStatusData? = null
        var interceptData: InterceptData? = null

        class InterceptData {
            /** 1: the driver is sent offline when the intercept dialog is confirmed. */
            var type: Int = 0
            var title: String? = null
            var content: String? = null
        }

        class SetOnlineStatusData {
            var left_url: String = ""
            var right_url: String = ""
        }
    }
}
