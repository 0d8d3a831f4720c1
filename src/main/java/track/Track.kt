/*
 * Builds each event from a fresh attribute map: the five TrackParams fields first, then the
 * caller's values, then for errors the outcome fields. A later entry replaces an earlier one with
 * the same key.
 */
package track

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.Omega
import trackmodel.TrackParams

/**
 * Reports a package engine's indicators to the analytics SDK, as event "tech_pkg_<indicator>" with the
 * engine's TrackParams and the given values.
 */
class Track(private val params: TrackParams) {

    fun send(indicator: EngineItem.CommonIndicator, values: Map<String, Any?>) {
        Omega.trackEvent(eventId(indicator), attrs(values))
    }

    /**
     * success is sent as 1 or 0, and these three keys are written after the values, so they win
     * over any same-named value.
     */
    fun sendError(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String, errorCode: Int, values: Map<String, Any?>) {
        val attrs = attrs(values)
        attrs["success"] = if (success) 1 else 0
        attrs["error_msg"] = errorMsg
        attrs["error_code"] = errorCode
        Omega.trackEvent(eventId(indicator), attrs)
    }

    /**
     * An indicator constant named LOAD_TIME, for example, gives "tech_pkg_load_time".
     */
    private fun eventId(indicator: EngineItem.CommonIndicator) = "tech_pkg_" + indicator.name.lowercase()

    private fun attrs(values: Map<String, Any?>): HashMap<String, Any?> {
        val attrs = HashMap<String, Any?>()
        attrs["mode"] = params.mode
        attrs["sdk_version"] = params.sdkVersion
        attrs["module_name"] = params.moduleName
        attrs["module_version"] = params.moduleVersion
        attrs["resource"] = params.resource
        attrs.putAll(values)
        return attrs
    }
}
