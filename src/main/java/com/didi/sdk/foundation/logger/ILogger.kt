/*
 * In each level the two-argument overloads differ only in the second parameter's type, Throwable?
 * or String?, so a call like logInfo("x", null) is ambiguous and does not compile; Kotlin callers
 * can name the arguments (msg = "x", e = null), Java callers must cast the null. The message also
 * moves position: it comes first in the throwable form but second in the tag form. SlaveLogger
 * offers the same eighteen level names as single methods taking tag, message and throwable
 * together.
 */
package com.didi.sdk.foundation.logger

/** A logger with 18 levels, each taking a message, a message and an exception, or a tag and a message. */
interface ILogger {
    fun logTrace(msg: String?)

    /**
     * Message first here, whereas the tag overload below puts the message second.
     */
    fun logTrace(msg: String?, e: Throwable?)

    fun logTrace(tag: String?, msg: String?)

    fun logDebug(msg: String?)

    fun logDebug(msg: String?, e: Throwable?)

    fun logDebug(tag: String?, msg: String?)

    fun logInfo(msg: String?)

    fun logInfo(msg: String?, e: Throwable?)

    fun logInfo(tag: String?, msg: String?)

    fun logNotice(msg: String?)

    fun logNotice(msg: String?, e: Throwable?)

    fun logNotice(tag: String?, msg: String?)

    /**
     * Named logWarning here, whereas Logger2 uses logWarn.
     */
    fun logWarning(msg: String?)

    fun logWarning(msg: String?, e: Throwable?)

    fun logWarning(tag: String?, msg: String?)

    fun logError(msg: String?)

    fun logError(msg: String?, e: Throwable?)

    fun logError(tag: String?, msg: String?)

    fun logFatal(msg: String?)

    fun logFatal(msg: String?, e: Throwable?)

    fun logFatal(tag: String?, msg: String?)

    fun logAssert(msg: String?)

    fun logAssert(msg: String?, e: Throwable?)

    fun logAssert(tag: String?, msg: String?)

    fun logRecord(msg: String?)

    fun logRecord(msg: String?, e: Throwable?)

    fun logRecord(tag: String?, msg: String?)

    fun logDump(msg: String?)

    fun logDump(msg: String?, e: Throwable?)

    fun logDump(tag: String?, msg: String?)

    fun logCheck(msg: String?)

    fun logCheck(msg: String?, e: Throwable?)

    fun logCheck(tag: String?, msg: String?)

    fun logSummary(msg: String?)

    fun logSummary(msg: String?, e: Throwable?)

    fun logSummary(tag: String?, msg: String?)

    fun logStatus(msg: String?)

    fun logStatus(msg: String?, e: Throwable?)

    fun logStatus(tag: String?, msg: String?)

    fun logReport(msg: String?)

    fun logReport(msg: String?, e: Throwable?)

    fun logReport(tag: String?, msg: String?)

    fun logVerbose(msg: String?)

    fun logVerbose(msg: String?, e: Throwable?)

    fun logVerbose(tag: String?, msg: String?)

    fun logDetail(msg: String?)

    fun logDetail(msg: String?, e: Throwable?)

    fun logDetail(tag: String?, msg: String?)

    fun logMessage(msg: String?)

    fun logMessage(msg: String?, e: Throwable?)

    fun logMessage(tag: String?, msg: String?)

    fun logEvent(msg: String?)

    fun logEvent(msg: String?, e: Throwable?)

    fun logEvent(tag: String?, msg: String?)
}
