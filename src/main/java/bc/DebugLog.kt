/*
 * Writes debug-level log lines, under the fixed DebugLog tag unless the caller passes its own.
 */
package bc

import android.util.Log

/** Debug logging of the hybrid container. */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
