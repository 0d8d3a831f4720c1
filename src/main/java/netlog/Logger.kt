/*
 * A Kotlin object whose JvmStatic methods let Java call Logger.info and Logger.error directly; the
 * throwable passed to error may be null.
 */
package netlog

import android.util.Log

/**
 * The network layer's log: writes to the Android log under the given tag.
 */
object Logger {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}
