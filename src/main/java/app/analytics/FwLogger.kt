/*
 * Writes info lines under the tag FwLogger only while the volatile flag is on, and the flag starts
 * off.
 */
package app.analytics

import android.util.Log

/** The speech framework's log: lines go to android.util.Log while it is enabled. */
object FwLogger {
    @JvmStatic
    @Volatile
    var enabled: Boolean = false

    @JvmStatic
    fun log(msg: String) {
        if (enabled) {
            Log.i("FwLogger", msg)
        }
    }
}
