/*
 * Writes info-level log lines under the tag the caller gives.
 */
package bc

import android.util.Log

/** Logging of the hybrid container. */
object LogUtil {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
