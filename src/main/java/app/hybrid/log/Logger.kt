/*
 * Passes debug messages unchanged to android.util.Log.d under the caller's tag.
 */
package app.hybrid.log

import android.util.Log

/** Debug logging of the hybrid resource interceptors. */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
