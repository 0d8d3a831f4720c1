/*
 * Logs at error level, and includes the throwable's stack trace when one is given.
 */
package app.network

import android.util.Log

/** Errors of the HTTP-DNS part, to the Android log. */
object HttpLogger {
    @JvmStatic
    fun error(tag: String, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }
}
