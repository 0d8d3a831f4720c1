/*
 * A single shared instance, obtained through get(), passes info and warn to android.util.Log with
 * the caller's tag.
 */
package device

import android.util.Log

/** The device tools' log: info and warnings to the system log under the caller's tag. */
class Logs private constructor() {

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    companion object {
        private val INSTANCE = Logs()

        @JvmStatic
        fun get(): Logs = INSTANCE
    }
}
