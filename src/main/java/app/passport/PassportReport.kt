/*
 * Reports analytics events through the shared Tracker instance; the kickoff event carries scene
 * and params, which may be null.
 */
package app.passport

import com.didi.sdk.business.api.Tracker

class PassportReport {
    companion object {
        /**
         * Callable from Java as static methods.
         */
        @JvmStatic
        fun reportKickoff(scene: Int, params: String? = null) {
            // 埋点上报
            Tracker.getInstance().trackEvent("tech_kickoff_report", mapOf("scene" to scene, "params" to params))
        }

        @JvmStatic
        fun reportLogin() {
            Tracker.getInstance().trackEvent("hh_driver_login_en")
        }

    }
}
