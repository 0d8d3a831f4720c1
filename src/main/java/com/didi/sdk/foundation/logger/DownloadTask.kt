/*
 * Wraps one Logger2 in a process-wide instance and passes each logging, init and flush call to it,
 * with the same name and arguments. The only instance is built inside SingletonHolder with the
 * default slave, a DefaultLogger, and callers reach it through getInstance. Configuration enters
 * through initWithConfig, which rejects a config whose context is null before handing it to init,
 * which in turn passes it on to slave. No state is kept here beyond the slave reference, so any
 * buffering, filtering or formatting is left to slave.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * Logger that forwards every call to the wrapped [slave] logger.
 */
internal class DownloadTask
/**
 * The constructor is private, so outside code cannot pick a different slave. The single instance,
 * created in SingletonHolder, uses the default argument and therefore always wraps a
 * DefaultLogger.
 */
private constructor(private val slave: Logger2 = DefaultLogger()) : Logger2 {


    // A Kotlin object is initialised on first access, so the instance is created when getInstance
    // first reads delegate, not when DownloadTask is loaded. JVM class initialisation runs once
    // under a lock, so concurrent first calls still see one instance.
    private object SingletonHolder {
        val delegate: DownloadTask = DownloadTask()
    }

    // Passes config through without checking it, so calling init directly skips the context check
    // that initWithConfig performs.
    override fun init(config: LogConfig) {
        slave.init(config)
    }

    fun initWithConfig(config: LogConfig) {
        // If config.context is null this throws NullPointerException with the given message, and
        // slave never sees the config.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")

        // DownloadTask is final by Kotlin default, so this always reaches the init override above
        // and from there slave.init.
        init(config)
    }

    // Delegates directly; what flushing does, and whether it blocks, depends on slave.
    override fun flush() {
        slave.flush()
    }

    // Each level below comes in four forms: message only, tag plus message, tag plus message plus
    // throwable, and message plus throwable. Null tags, messages and throwables are all passed on
    // unchanged, since nothing here inspects them.
    override fun logDebug(msg: String?) {
        slave.logDebug(msg)
    }

    override fun logDebugTagged(tag: String?, msg: String?) {
        slave.logDebugTagged(tag, msg)
    }

    override fun logDebugWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logDebugWith(tag, msg, tr)
    }

    // The message-plus-throwable form takes no tag; any tag choice for it is made by slave.
    override fun logDebugException(msg: String?, tr: Throwable?) {
        slave.logDebugException(msg, tr)
    }

    override fun logInfo(msg: String?) {
        slave.logInfo(msg)
    }

    override fun logInfoTagged(tag: String?, msg: String?) {
        slave.logInfoTagged(tag, msg)
    }

    override fun logInfoWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logInfoWith(tag, msg, tr)
    }

    override fun logInfoException(msg: String?, tr: Throwable?) {
        slave.logInfoException(msg, tr)
    }

    override fun logError(msg: String?) {
        slave.logError(msg)
    }

    override fun logErrorTagged(tag: String?, msg: String?) {
        slave.logErrorTagged(tag, msg)
    }

    override fun logErrorWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logErrorWith(tag, msg, tr)
    }

    override fun logErrorException(msg: String?, tr: Throwable?) {
        slave.logErrorException(msg, tr)
    }

    override fun logWarn(msg: String?) {
        slave.logWarn(msg)
    }

    override fun logWarnTagged(tag: String?, msg: String?) {
        slave.logWarnTagged(tag, msg)
    }

    override fun logWarnWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logWarnWith(tag, msg, tr)
    }

    override fun logWarnException(msg: String?, tr: Throwable?) {
        slave.logWarnException(msg, tr)
    }

    override fun logVerbose(msg: String?) {
        slave.logVerbose(msg)
    }

    override fun logVerboseTagged(tag: String?, msg: String?) {
        slave.logVerboseTagged(tag, msg)
    }

    override fun logVerboseWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logVerboseWith(tag, msg, tr)
    }

    override fun logVerboseException(msg: String?, tr: Throwable?) {
        slave.logVerboseException(msg, tr)
    }

    // No level check happens in this class, so a fatal call reaches slave exactly like a debug
    // call. Any severity-based filtering must live in slave.
    override fun logFatal(msg: String?) {
        slave.logFatal(msg)
    }

    override fun logFatalTagged(tag: String?, msg: String?) {
        slave.logFatalTagged(tag, msg)
    }

    override fun logFatalWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logFatalWith(tag, msg, tr)
    }

    override fun logFatalException(msg: String?, tr: Throwable?) {
        slave.logFatalException(msg, tr)
    }

    override fun logTrace(msg: String?) {
        slave.logTrace(msg)
    }

    override fun logTraceTagged(tag: String?, msg: String?) {
        slave.logTraceTagged(tag, msg)
    }

    override fun logTraceWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logTraceWith(tag, msg, tr)
    }

    override fun logTraceException(msg: String?, tr: Throwable?) {
        slave.logTraceException(msg, tr)
    }

    override fun logEvent(msg: String?) {
        slave.logEvent(msg)
    }

    override fun logEventTagged(tag: String?, msg: String?) {
        slave.logEventTagged(tag, msg)
    }

    override fun logEventWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logEventWith(tag, msg, tr)
    }

    override fun logEventException(msg: String?, tr: Throwable?) {
        slave.logEventException(msg, tr)
    }

    override fun logStatus(msg: String?) {
        slave.logStatus(msg)
    }

    override fun logStatusTagged(tag: String?, msg: String?) {
        slave.logStatusTagged(tag, msg)
    }

    override fun logStatusWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logStatusWith(tag, msg, tr)
    }

    override fun logStatusException(msg: String?, tr: Throwable?) {
        slave.logStatusException(msg, tr)
    }

    override fun logSummary(msg: String?) {
        slave.logSummary(msg)
    }

    override fun logSummaryTagged(tag: String?, msg: String?) {
        slave.logSummaryTagged(tag, msg)
    }

    override fun logSummaryWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logSummaryWith(tag, msg, tr)
    }

    override fun logSummaryException(msg: String?, tr: Throwable?) {
        slave.logSummaryException(msg, tr)
    }

    override fun logMetric(msg: String?) {
        slave.logMetric(msg)
    }

    override fun logMetricTagged(tag: String?, msg: String?) {
        slave.logMetricTagged(tag, msg)
    }

    override fun logMetricWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logMetricWith(tag, msg, tr)
    }

    override fun logMetricException(msg: String?, tr: Throwable?) {
        slave.logMetricException(msg, tr)
    }

    // Like the other levels, notice calls return Unit and give no sign of whether slave wrote
    // anything.
    override fun logNotice(msg: String?) {
        slave.logNotice(msg)
    }

    override fun logNoticeTagged(tag: String?, msg: String?) {
        slave.logNoticeTagged(tag, msg)
    }

    override fun logNoticeWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logNoticeWith(tag, msg, tr)
    }

    override fun logNoticeException(msg: String?, tr: Throwable?) {
        slave.logNoticeException(msg, tr)
    }

    override fun logHint(msg: String?) {
        slave.logHint(msg)
    }

    override fun logHintTagged(tag: String?, msg: String?) {
        slave.logHintTagged(tag, msg)
    }

    override fun logHintWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logHintWith(tag, msg, tr)
    }

    override fun logHintException(msg: String?, tr: Throwable?) {
        slave.logHintException(msg, tr)
    }

    override fun logNote(msg: String?) {
        slave.logNote(msg)
    }

    override fun logNoteTagged(tag: String?, msg: String?) {
        slave.logNoteTagged(tag, msg)
    }

    override fun logNoteWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logNoteWith(tag, msg, tr)
    }

    override fun logNoteException(msg: String?, tr: Throwable?) {
        slave.logNoteException(msg, tr)
    }

    override fun logAlert(msg: String?) {
        slave.logAlert(msg)
    }

    override fun logAlertTagged(tag: String?, msg: String?) {
        slave.logAlertTagged(tag, msg)
    }

    override fun logAlertWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logAlertWith(tag, msg, tr)
    }

    override fun logAlertException(msg: String?, tr: Throwable?) {
        slave.logAlertException(msg, tr)
    }

    override fun logCheck(msg: String?) {
        slave.logCheck(msg)
    }

    override fun logCheckTagged(tag: String?, msg: String?) {
        slave.logCheckTagged(tag, msg)
    }

    override fun logCheckWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logCheckWith(tag, msg, tr)
    }

    override fun logCheckException(msg: String?, tr: Throwable?) {
        slave.logCheckException(msg, tr)
    }

    override fun logEmergency(msg: String?) {
        slave.logEmergency(msg)
    }

    override fun logEmergencyTagged(tag: String?, msg: String?) {
        slave.logEmergencyTagged(tag, msg)
    }

    override fun logEmergencyWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logEmergencyWith(tag, msg, tr)
    }

    override fun logEmergencyException(msg: String?, tr: Throwable?) {
        slave.logEmergencyException(msg, tr)
    }

    // Audit is the last level forwarded here. A new level added to Logger2 would need its own four
    // forwarding overrides, or this class would stop compiling if they are abstract.
    override fun logAudit(msg: String?) {
        slave.logAudit(msg)
    }

    override fun logAuditTagged(tag: String?, msg: String?) {
        slave.logAuditTagged(tag, msg)
    }

    override fun logAuditWith(tag: String?, msg: String?, tr: Throwable?) {
        slave.logAuditWith(tag, msg, tr)
    }

    override fun logAuditException(msg: String?, tr: Throwable?) {
        slave.logAuditException(msg, tr)
    }

    // Holds only the accessor; the instance itself lives in SingletonHolder so it is built lazily.
    companion object {

        /**
         * JvmStatic lets Java callers write DownloadTask.getInstance() instead of going through
         * the Companion field.
         */
        @JvmStatic
        fun getInstance(): DownloadTask {
            // Returns the same object on every call, so init state set through initWithConfig is
            // shared by all callers.
            return SingletonHolder.delegate
        }
    }
}
