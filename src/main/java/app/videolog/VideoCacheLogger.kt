/*
 * Implements VideoLogger by forwarding each call to the matching LogUtil level under one prefixed
 * tag, filling placeholders or appending exception text first.
 */
package app.videolog

import java.util.Date

import logging.LogUtil

class VideoCacheLogger(tag: String) : VideoLogger {
    @JvmField
    var logTag: String

    companion object {
        @JvmStatic
        fun create(tag: String): VideoCacheLogger {
            return VideoCacheLogger(tag)
        }
    }

    init {
        // Built once, so every call on this instance shares it; e.g. tag "Player" gives
        // "视频缓存-Player".
        logTag = "视频缓存-$tag"
    }

    override fun debug(msg: String) {
        LogUtil.debug(logTag, msg)
    }

    override fun error(msg: String) {
        LogUtil.error(logTag, msg)
    }

    override fun info(msg: String) {
        LogUtil.info(logTag, msg)
    }

    override fun logThrowable(msg: String, e: Throwable) {
        LogUtil.error(logTag, "$msg Throwable:$e")
    }

    override fun warn(msg: String) {
        LogUtil.warn(logTag, msg)
    }

    // The first "{}" takes the date, the next one the path
    override fun logWithDate(msg: String, date: Date, path: String) {
        // Placeholders match literally, not as regex; with fewer than two, the leftover arguments
        // are dropped.
        LogUtil.warn(
            logTag,
            msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path)
        )
    }

    override fun logException(msg: String, e: Exception) {
        LogUtil.error(logTag, "$msg Exception:$e")
    }

    override fun warnWithArg(msg: String, add: String) {
        // Unlike logWithDate, every "{}" gets add, not only the first.
        LogUtil.warn(logTag, msg.replace("{}", add))
    }

    override fun warnException(msg: String, e: Exception) {
        LogUtil.warn(logTag, "$msg Exception:$e")
    }
}
