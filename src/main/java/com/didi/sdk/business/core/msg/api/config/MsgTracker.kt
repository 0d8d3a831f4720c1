/*
 * Forwards track calls to an optional delegate set at runtime; while trackDelegate is null, events
 * are dropped.
 */
package com.didi.sdk.business.core.msg.api.config

object MsgTracker {
    interface TrackDelegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }
    var trackDelegate: TrackDelegate? = null

    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }
}
