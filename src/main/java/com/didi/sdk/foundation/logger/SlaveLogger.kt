/*
 * Maps eighteen level names onto logcat priorities through a single protected write, so a subclass
 * that overrides write changes the output of every level at once. Each level method takes tag,
 * message and throwable together; a null tag becomes DEFAULT_LOG_TAG and a null message prints as
 * null.
 */
package com.didi.sdk.foundation.logger

import android.util.Log

/**
 * Writes each message to the Android log at the priority of its level, with the exception's stack
 * trace appended when there is one. Subclasses pick the tag.
 */
open class SlaveLogger {
    protected open fun write(priority: Int, tag: String?, msg: String?, e: Throwable?) {
        // A throwable adds a newline and its stack trace after the text: msg "boom" with an
        // exception prints boom, a line break, then the trace, and without one only the message is
        // printed.
        val text = if (e == null) msg.toString() else msg.toString() + "\n" + Log.getStackTraceString(e)
        Log.println(priority, tag ?: DEFAULT_LOG_TAG, text)
    }

    open fun logTrace(tag: String?, msg: String?, e: Throwable?) {
        write(2, tag, msg, e)
    }

    open fun logDebug(tag: String?, msg: String?, e: Throwable?) {
        write(3, tag, msg, e)
    }

    open fun logInfo(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    /**
     * Notice, Record, Check, Summary, Status, Report, Message and Event all print at INFO, 4.
     */
    open fun logNotice(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    open fun logWarning(tag: String?, msg: String?, e: Throwable?) {
        write(5, tag, msg, e)
    }

    open fun logError(tag: String?, msg: String?, e: Throwable?) {
        write(6, tag, msg, e)
    }

    open fun logFatal(tag: String?, msg: String?, e: Throwable?) {
        write(7, tag, msg, e)
    }

    /**
     * Assert shares priority 7, ASSERT, with Fatal.
     */
    open fun logAssert(tag: String?, msg: String?, e: Throwable?) {
        write(7, tag, msg, e)
    }

    open fun logRecord(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    /**
     * Dump prints at DEBUG, 3, and Detail further down at VERBOSE, 2.
     */
    open fun logDump(tag: String?, msg: String?, e: Throwable?) {
        write(3, tag, msg, e)
    }

    open fun logCheck(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    open fun logSummary(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    open fun logStatus(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    open fun logReport(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    open fun logVerbose(tag: String?, msg: String?, e: Throwable?) {
        write(2, tag, msg, e)
    }

    open fun logDetail(tag: String?, msg: String?, e: Throwable?) {
        write(2, tag, msg, e)
    }

    open fun logMessage(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }

    open fun logEvent(tag: String?, msg: String?, e: Throwable?) {
        write(4, tag, msg, e)
    }
}
