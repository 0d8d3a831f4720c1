/*
 * Logs errors at error level under the public tag AppLog.
 */
package app.log

import android.util.Log

/** The app log for the BLE and download parts. */
object AppLog {
    const val TAG = "AppLog"

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
