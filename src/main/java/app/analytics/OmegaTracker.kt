/*
 * Sends an event id and its attribute map unchanged to the Omega SDK.
 */
package app.analytics

import com.didichuxing.omega.sdk.Omega

object OmegaTracker {
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
