/*
 * Gives each level four uniquely named methods instead of overloads, so a null argument never
 * leaves the compiler choosing between forms. DefaultLogger implements it by sending all of them
 * into one writer, where init must come before anything reaches the file and flush pushes buffered
 * lines out. The level set differs from ILogger's: Warn rather than Warning, and it adds Metric,
 * Hint, Note, Alert, Emergency and Audit.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig

/**
 * The app logger: init(config) once, then for each level X: logX(msg), logXTagged(tag, msg),
 * logXWith(tag, msg, tr), logXException(msg, tr); flush() writes out what is buffered.
 */
interface Logger2 {
    /**
     * In DefaultLogger, calls before init reach only logcat, and a second init closes and reopens
     * the same file.
     */
    fun init(config: LogConfig)

    /**
     * Needed before the file is read, because DefaultLogger holds lines in memory until then.
     */
    fun flush()

    /**
     * The plain form uses the default tag and no throwable.
     */
    fun logDebug(msg: String?)

    /**
     * Tagged takes the caller's tag and no throwable.
     */
    fun logDebugTagged(tag: String?, msg: String?)

    /**
     * With takes tag, message and throwable; a null tag still falls back to the default one.
     */
    fun logDebugWith(tag: String?, msg: String?, tr: Throwable?)

    /**
     * Exception takes message and throwable under the default tag.
     */
    fun logDebugException(msg: String?, tr: Throwable?)

    fun logInfo(msg: String?)

    fun logInfoTagged(tag: String?, msg: String?)

    fun logInfoWith(tag: String?, msg: String?, tr: Throwable?)

    fun logInfoException(msg: String?, tr: Throwable?)

    fun logError(msg: String?)

    fun logErrorTagged(tag: String?, msg: String?)

    fun logErrorWith(tag: String?, msg: String?, tr: Throwable?)

    fun logErrorException(msg: String?, tr: Throwable?)

    fun logWarn(msg: String?)

    fun logWarnTagged(tag: String?, msg: String?)

    fun logWarnWith(tag: String?, msg: String?, tr: Throwable?)

    fun logWarnException(msg: String?, tr: Throwable?)

    fun logVerbose(msg: String?)

    fun logVerboseTagged(tag: String?, msg: String?)

    fun logVerboseWith(tag: String?, msg: String?, tr: Throwable?)

    fun logVerboseException(msg: String?, tr: Throwable?)

    /**
     * DefaultLogger prints Fatal and Emergency at logcat's ASSERT priority.
     */
    fun logFatal(msg: String?)

    fun logFatalTagged(tag: String?, msg: String?)

    fun logFatalWith(tag: String?, msg: String?, tr: Throwable?)

    fun logFatalException(msg: String?, tr: Throwable?)

    /**
     * DefaultLogger prints Trace at VERBOSE, the same priority as Verbose.
     */
    fun logTrace(msg: String?)

    fun logTraceTagged(tag: String?, msg: String?)

    fun logTraceWith(tag: String?, msg: String?, tr: Throwable?)

    fun logTraceException(msg: String?, tr: Throwable?)

    fun logEvent(msg: String?)

    fun logEventTagged(tag: String?, msg: String?)

    fun logEventWith(tag: String?, msg: String?, tr: Throwable?)

    fun logEventException(msg: String?, tr: Throwable?)

    fun logStatus(msg: String?)

    fun logStatusTagged(tag: String?, msg: String?)

    fun logStatusWith(tag: String?, msg: String?, tr: Throwable?)

    fun logStatusException(msg: String?, tr: Throwable?)

    fun logSummary(msg: String?)

    fun logSummaryTagged(tag: String?, msg: String?)

    fun logSummaryWith(tag: String?, msg: String?, tr: Throwable?)

    fun logSummaryException(msg: String?, tr: Throwable?)

    fun logMetric(msg: String?)

    fun logMetricTagged(tag: String?, msg: String?)

    fun logMetricWith(tag: String?, msg: String?, tr: Throwable?)

    fun logMetricException(msg: String?, tr: Throwable?)

    fun logNotice(msg: String?)

    fun logNoticeTagged(tag: String?, msg: String?)

    fun logNoticeWith(tag: String?, msg: String?, tr: Throwable?)

    fun logNoticeException(msg: String?, tr: Throwable?)

    fun logHint(msg: String?)

    fun logHintTagged(tag: String?, msg: String?)

    fun logHintWith(tag: String?, msg: String?, tr: Throwable?)

    fun logHintException(msg: String?, tr: Throwable?)

    fun logNote(msg: String?)

    fun logNoteTagged(tag: String?, msg: String?)

    fun logNoteWith(tag: String?, msg: String?, tr: Throwable?)

    fun logNoteException(msg: String?, tr: Throwable?)

    /**
     * DefaultLogger prints Alert at ERROR.
     */
    fun logAlert(msg: String?)

    fun logAlertTagged(tag: String?, msg: String?)

    fun logAlertWith(tag: String?, msg: String?, tr: Throwable?)

    fun logAlertException(msg: String?, tr: Throwable?)

    fun logCheck(msg: String?)

    fun logCheckTagged(tag: String?, msg: String?)

    fun logCheckWith(tag: String?, msg: String?, tr: Throwable?)

    fun logCheckException(msg: String?, tr: Throwable?)

    fun logEmergency(msg: String?)

    fun logEmergencyTagged(tag: String?, msg: String?)

    fun logEmergencyWith(tag: String?, msg: String?, tr: Throwable?)

    fun logEmergencyException(msg: String?, tr: Throwable?)

    fun logAudit(msg: String?)

    fun logAuditTagged(tag: String?, msg: String?)

    fun logAuditWith(tag: String?, msg: String?, tr: Throwable?)

    fun logAuditException(msg: String?, tr: Throwable?)
}
