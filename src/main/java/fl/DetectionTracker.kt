/*
 * Sends two analytics events for the state-detection card, a show and a click. Each carries the
 * scene and type, and the click also carries its content text.
 */
package fl

import com.didi.sdk.business.api.TrackerApi

/** Analytics of the state-detection card; scene says where the card is shown (1: home). */
object DetectionTracker {
    @JvmStatic
    fun trackShow(scene: Int, type: Int) {
        TrackerApi.getInstance().trackEvent("hh_state_detection_item_sw", mapOf("scene" to scene, "type" to type))
    }

    /**
     * Call this on a tap; content goes into the event unchanged.
     */
    @JvmStatic
    fun trackClick(scene: Int, type: Int, content: String) {
        TrackerApi.getInstance().trackEvent(
            "hh_state_detection_item_ck", mapOf("scene" to scene, "type" to type, "content" to content)
        )
    }
}
