/*
 * Reports dock click and exposure analytics events through UniformService; both methods send the
 * same three caller-supplied fields, each under its own event name.
 */
package dock

import com.didi.sdk.business.api.UniformService

class DockTracker {
    companion object {
        /**
         * Dock点击埋点
         */
        @JvmStatic
        fun trackClick(page: String, dock_status: String, dock_status_sub: String) {
            // The arguments are passed unchanged as string values under the keys page, dock_status
            // and dock_status_sub; only the event name differs from trackShow.
            UniformService.create()
                .trackEvent(
                    "hh_dri_dock_ck", mapOf(
                        "page" to page,
                        "dock_status" to dock_status,
                        "dock_status_sub" to dock_status_sub
                    )
                )
        }

        /**
         * Dock曝光埋点
         */
        @JvmStatic
        fun trackShow(page: String, dock_status: String, dock_status_sub: String) {
            UniformService.create()
                .trackEvent(
                    "hh_dri_dock_sw", mapOf(
                        "page" to page,
                        "dock_status" to dock_status,
                        "dock_status_sub" to dock_status_sub
                    )
                )
        }
    }
}
