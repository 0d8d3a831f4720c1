// Stand-in for the outside dynamic-card SDK's events (com.didi.casper.core.base.protocol.CACasperEvents): logs to
// android.util.Log and sends card events through the Omega analytics stand-in.
package com.didi.casper.core.base.protocol

import android.util.Log
import com.didichuxing.omega.sdk.Omega

object CACasperEvents {

    private const val TAG = "Casper"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    fun onCAEvent(eventId: String, params: Map<String, Any?>) {
        Omega.trackEvent(eventId, params)
    }
}
