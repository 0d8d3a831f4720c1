/*
 * Turns a string map into one tracked event named EVENT_STATE. report flattens the map into pairs,
 * and the Sender builds a map from them again for UniformService.
 */
package bridge

import com.didi.sdk.business.api.UniformService

/** The native side's channel for state reports: each send goes out as one tracked event. */
object Bridge {
    const val EVENT_STATE = "tech_bridge_state"

    @JvmField
    val sender = Sender()

    /** Sends the map's entries as one state report. */
    @JvmStatic
    fun report(map: Map<String, String>) {
        sender.send(map.toList())
    }

    class Sender internal constructor() {
        fun send(pairs: List<Pair<String, String>>) {
            UniformService.create().trackEvent(EVENT_STATE, pairs.toMap())
        }
    }
}
