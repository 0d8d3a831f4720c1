/*
 * Sends each reflection helper message to the Android log at warn level under one fixed tag.
 */
package executors.reflection

import android.util.Log

/**
 * Log of the reflection helpers: writes to the Android log.
 */
object Logger {
    private const val TAG = "Reflection"

    @JvmStatic
    fun log(msg: String) {
        Log.w(TAG, msg)
    }
}
