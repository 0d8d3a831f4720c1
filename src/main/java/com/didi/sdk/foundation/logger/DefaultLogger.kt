/*
 * Implements Logger2 by routing every call into one synchronized write that prints to logcat and,
 * once init has opened the file, appends a timestamped line to it. Each level has four entry
 * points that differ only in which of tag and throwable they pass on, and a missing tag becomes
 * DEFAULT_LOG_TAG. File lines wait in a BufferedWriter until flush, a later init or a full buffer
 * writes them out, so call flush before the file must be complete.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes log lines ("time LEVEL/tag: msg", then the stack trace) into the file DEFAULT_LOG_FILE.log
 * under the app's files/logs folder once init has run; before that, and always, to the Android log.
 */
class DefaultLogger : Logger2 {
    /**
     * Null until init; while null, write only prints to logcat.
     */
    private var writer: BufferedWriter? = null
    /**
     * SimpleDateFormat holds mutable state, and it is touched only inside the synchronized write;
     * Locale.US keeps the digits ASCII whatever the device locale.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Synchronized
    override fun init(config: LogConfig) {
        // Requires a non-null config.context, because the !! throws otherwise; mkdirs' result is
        // ignored since the folder may already exist.
        val dir = File(config.context!!.filesDir, "logs")
        dir.mkdirs()
        // On a repeat init, closing the old writer first pushes out its pending lines before it is
        // replaced.
        writer?.close()
        // The true flag opens in append mode, so lines from earlier calls and earlier runs of the
        // app stay in the file.
        writer = BufferedWriter(FileWriter(File(dir, "$DEFAULT_LOG_FILE.log"), true))
    }

    /**
     * Takes the same lock as write, so a flush never falls between a message and its stack trace.
     */
    @Synchronized
    override fun flush() {
        writer?.flush()
    }

    /**
     * Logcat gets only the message at the given priority; the file also gets time and level label.
     * Example: logWarnTagged("Net", "timeout") prints W/Net timeout and appends "<time> WARN/Net:
     * timeout". A null msg shows as null in both.
     */
    @Synchronized
    private fun write(level: String, priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        val t = tag ?: DEFAULT_LOG_TAG
        Log.println(priority, t, msg.toString())
        writer?.apply {
            write("${timeFormat.format(Date())} $level/$t: $msg")
            newLine()
            // The stack trace follows on its own lines in the file only; the logcat line above
            // never carries it.
            if (tr != null) {
                write(Log.getStackTraceString(tr))
                newLine()
            }
        }
    }

    /**
     * Priorities are the android.util.Log values 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR, 7
     * ASSERT. The plain form has no tag or throwable, Tagged adds a tag, With adds both, and
     * Exception adds a throwable under the default tag.
     */
    override fun logDebug(msg: String?) = write("DEBUG", 3, null, msg, null)

    override fun logDebugTagged(tag: String?, msg: String?) = write("DEBUG", 3, tag, msg, null)

    override fun logDebugWith(tag: String?, msg: String?, tr: Throwable?) = write("DEBUG", 3, tag, msg, tr)

    override fun logDebugException(msg: String?, tr: Throwable?) = write("DEBUG", 3, null, msg, tr)

    override fun logInfo(msg: String?) = write("INFO", 4, null, msg, null)

    override fun logInfoTagged(tag: String?, msg: String?) = write("INFO", 4, tag, msg, null)

    override fun logInfoWith(tag: String?, msg: String?, tr: Throwable?) = write("INFO", 4, tag, msg, tr)

    override fun logInfoException(msg: String?, tr: Throwable?) = write("INFO", 4, null, msg, tr)

    override fun logError(msg: String?) = write("ERROR", 6, null, msg, null)

    override fun logErrorTagged(tag: String?, msg: String?) = write("ERROR", 6, tag, msg, null)

    override fun logErrorWith(tag: String?, msg: String?, tr: Throwable?) = write("ERROR", 6, tag, msg, tr)

    override fun logErrorException(msg: String?, tr: Throwable?) = write("ERROR", 6, null, msg, tr)

    override fun logWarn(msg: String?) = write("WARN", 5, null, msg, null)

    override fun logWarnTagged(tag: String?, msg: String?) = write("WARN", 5, tag, msg, null)

    override fun logWarnWith(tag: String?, msg: String?, tr: Throwable?) = write("WARN", 5, tag, msg, tr)

    override fun logWarnException(msg: String?, tr: Throwable?) = write("WARN", 5, null, msg, tr)

    /**
     * VERBOSE and, further down, TRACE both print at 2, so logcat cannot tell them apart; only the
     * file label can.
     */
    override fun logVerbose(msg: String?) = write("VERBOSE", 2, null, msg, null)

    override fun logVerboseTagged(tag: String?, msg: String?) = write("VERBOSE", 2, tag, msg, null)

    override fun logVerboseWith(tag: String?, msg: String?, tr: Throwable?) = write("VERBOSE", 2, tag, msg, tr)

    override fun logVerboseException(msg: String?, tr: Throwable?) = write("VERBOSE", 2, null, msg, tr)

    /**
     * FATAL, like EMERGENCY further down, prints at 7, logcat's ASSERT priority.
     */
    override fun logFatal(msg: String?) = write("FATAL", 7, null, msg, null)

    override fun logFatalTagged(tag: String?, msg: String?) = write("FATAL", 7, tag, msg, null)

    override fun logFatalWith(tag: String?, msg: String?, tr: Throwable?) = write("FATAL", 7, tag, msg, tr)

    override fun logFatalException(msg: String?, tr: Throwable?) = write("FATAL", 7, null, msg, tr)

    override fun logTrace(msg: String?) = write("TRACE", 2, null, msg, null)

    override fun logTraceTagged(tag: String?, msg: String?) = write("TRACE", 2, tag, msg, null)

    override fun logTraceWith(tag: String?, msg: String?, tr: Throwable?) = write("TRACE", 2, tag, msg, tr)

    override fun logTraceException(msg: String?, tr: Throwable?) = write("TRACE", 2, null, msg, tr)

    /**
     * EVENT, STATUS, SUMMARY, METRIC, NOTICE, HINT, NOTE, CHECK and AUDIT all print at INFO; only
     * the file label marks which level it was.
     */
    override fun logEvent(msg: String?) = write("EVENT", 4, null, msg, null)

    override fun logEventTagged(tag: String?, msg: String?) = write("EVENT", 4, tag, msg, null)

    override fun logEventWith(tag: String?, msg: String?, tr: Throwable?) = write("EVENT", 4, tag, msg, tr)

    override fun logEventException(msg: String?, tr: Throwable?) = write("EVENT", 4, null, msg, tr)

    override fun logStatus(msg: String?) = write("STATUS", 4, null, msg, null)

    override fun logStatusTagged(tag: String?, msg: String?) = write("STATUS", 4, tag, msg, null)

    override fun logStatusWith(tag: String?, msg: String?, tr: Throwable?) = write("STATUS", 4, tag, msg, tr)

    override fun logStatusException(msg: String?, tr: Throwable?) = write("STATUS", 4, null, msg, tr)

    override fun logSummary(msg: String?) = write("SUMMARY", 4, null, msg, null)

    override fun logSummaryTagged(tag: String?, msg: String?) = write("SUMMARY", 4, tag, msg, null)

    override fun logSummaryWith(tag: String?, msg: String?, tr: Throwable?) = write("SUMMARY", 4, tag, msg, tr)

    override fun logSummaryException(msg: String?, tr: Throwable?) = write("SUMMARY", 4, null, msg, tr)

    override fun logMetric(msg: String?) = write("METRIC", 4, null, msg, null)

    override fun logMetricTagged(tag: String?, msg: String?) = write("METRIC", 4, tag, msg, null)

    override fun logMetricWith(tag: String?, msg: String?, tr: Throwable?) = write("METRIC", 4, tag, msg, tr)

    override fun logMetricException(msg: String?, tr: Throwable?) = write("METRIC", 4, null, msg, tr)

    override fun logNotice(msg: String?) = write("NOTICE", 4, null, msg, null)

    override fun logNoticeTagged(tag: String?, msg: String?) = write("NOTICE", 4, tag, msg, null)

    override fun logNoticeWith(tag: String?, msg: String?, tr: Throwable?) = write("NOTICE", 4, tag, msg, tr)

    override fun logNoticeException(msg: String?, tr: Throwable?) = write("NOTICE", 4, null, msg, tr)

    override fun logHint(msg: String?) = write("HINT", 4, null, msg, null)

    override fun logHintTagged(tag: String?, msg: String?) = write("HINT", 4, tag, msg, null)

    override fun logHintWith(tag: String?, msg: String?, tr: Throwable?) = write("HINT", 4, tag, msg, tr)

    override fun logHintException(msg: String?, tr: Throwable?) = write("HINT", 4, null, msg, tr)

    override fun logNote(msg: String?) = write("NOTE", 4, null, msg, null)

    override fun logNoteTagged(tag: String?, msg: String?) = write("NOTE", 4, tag, msg, null)

    override fun logNoteWith(tag: String?, msg: String?, tr: Throwable?) = write("NOTE", 4, tag, msg, tr)

    override fun logNoteException(msg: String?, tr: Throwable?) = write("NOTE", 4, null, msg, tr)

    /**
     * ALERT prints at 6, the same logcat priority as ERROR.
     */
    override fun logAlert(msg: String?) = write("ALERT", 6, null, msg, null)

    override fun logAlertTagged(tag: String?, msg: String?) = write("ALERT", 6, tag, msg, null)

    override fun logAlertWith(tag: String?, msg: String?, tr: Throwable?) = write("ALERT", 6, tag, msg, tr)

    override fun logAlertException(msg: String?, tr: Throwable?) = write("ALERT", 6, null, msg, tr)

    override fun logCheck(msg: String?) = write("CHECK", 4, null, msg, null)

    override fun logCheckTagged(tag: String?, msg: String?) = write("CHECK", 4, tag, msg, null)

    override fun logCheckWith(tag: String?, msg: String?, tr: Throwable?) = write("CHECK", 4, tag, msg, tr)

    override fun logCheckException(msg: String?, tr: Throwable?) = write("CHECK", 4, null, msg, tr)

    override fun logEmergency(msg: String?) = write("EMERGENCY", 7, null, msg, null)

    override fun logEmergencyTagged(tag: String?, msg: String?) = write("EMERGENCY", 7, tag, msg, null)

    override fun logEmergencyWith(tag: String?, msg: String?, tr: Throwable?) = write("EMERGENCY", 7, tag, msg, tr)

    override fun logEmergencyException(msg: String?, tr: Throwable?) = write("EMERGENCY", 7, null, msg, tr)

    override fun logAudit(msg: String?) = write("AUDIT", 4, null, msg, null)

    override fun logAuditTagged(tag: String?, msg: String?) = write("AUDIT", 4, tag, msg, null)

    override fun logAuditWith(tag: String?, msg: String?, tr: Throwable?) = write("AUDIT", 4, tag, msg, tr)

    override fun logAuditException(msg: String?, tr: Throwable?) = write("AUDIT", 4, null, msg, tr)
}
