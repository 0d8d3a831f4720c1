/*
 * Implementations get the level, the exception or the extra value as separate arguments, so all
 * formatting is up to them. logWithDate carries a date and a path along with the message.
 */
package app.videolog

import java.util.Date

/** A logger of the video cache: plain messages by level, and messages with their values filled in. */
interface VideoLogger {
    fun debug(msg: String)
    fun error(msg: String)
    fun info(msg: String)
    fun logThrowable(msg: String, e: Throwable)
    fun warn(msg: String)
    fun logWithDate(msg: String, date: Date, path: String)
    fun logException(msg: String, e: Exception)
    fun warnWithArg(msg: String, add: String)
    fun warnException(msg: String, e: Exception)
}
