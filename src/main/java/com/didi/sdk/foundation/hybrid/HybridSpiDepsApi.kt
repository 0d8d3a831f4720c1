/*
 * Answers two host questions for the hybrid layer: whether URL checks are skipped, and where to
 * log.
 */
package com.didi.sdk.foundation.hybrid

import android.content.pm.ApplicationInfo
import android.util.Log
import com.didi.sdk.business.api.BusinessContext

/** What the hybrid pages take from the host app: whether page URLs go unchecked, and the log. */
object HybridSpiDepsApi {
    private const val TAG = "Hybrid"

    /** A debuggable build lets any page use the native bridge. */
    @JvmStatic
    fun skipUrlCheck(): Boolean {
        // With no app context yet the result is false, so checks stay on.
        val context = BusinessContext.getInstance().appContext ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }
}
