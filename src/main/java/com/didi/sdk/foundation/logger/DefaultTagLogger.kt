/*
 * Turns the short logging overloads that ILogger declares into the three-argument tag, message and
 * throwable calls that SlaveLogger provides. Three families of overrides cover the same eighteen
 * levels, from trace to event: message only, message with throwable, and tag with message. The
 * first two families supply the shared default tag, and the first and third supply null for the
 * throwable. So every call reaches exactly one SlaveLogger method, with the missing arguments
 * filled in. The class keeps no per-instance state, so the only value the overrides share is the
 * companion constant.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Forwards each [ILogger] call to the matching [SlaveLogger] method,
 * using "default" as the tag when none is given.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultTagLogger : SlaveLogger(), ILogger {

    companion object {
        /**
         * Read by the 36 message-only and message-with-throwable overrides, so changing it changes
         * the tag for all of them at once; the tag-taking overloads never use it.
         */
        private val DEFAULT_TAG = "default"
    }

    /**
     * Message-only family: both the tag and the throwable are filled in here, so logTrace("x")
     * arrives at SlaveLogger as logTrace("default", "x", null), and a null msg is passed on
     * unchanged.
     */
    override fun logTrace(msg: String?) {
        super.logTrace(DEFAULT_TAG, msg, null)
    }

    override fun logDebug(msg: String?) {
        super.logDebug(DEFAULT_TAG, msg, null)
    }

    override fun logInfo(msg: String?) {
        super.logInfo(DEFAULT_TAG, msg, null)
    }

    override fun logNotice(msg: String?) {
        super.logNotice(DEFAULT_TAG, msg, null)
    }

    override fun logWarning(msg: String?) {
        super.logWarning(DEFAULT_TAG, msg, null)
    }

    override fun logError(msg: String?) {
        super.logError(DEFAULT_TAG, msg, null)
    }

    override fun logFatal(msg: String?) {
        super.logFatal(DEFAULT_TAG, msg, null)
    }

    override fun logAssert(msg: String?) {
        super.logAssert(DEFAULT_TAG, msg, null)
    }

    override fun logRecord(msg: String?) {
        super.logRecord(DEFAULT_TAG, msg, null)
    }

    override fun logDump(msg: String?) {
        super.logDump(DEFAULT_TAG, msg, null)
    }

    /**
     * Each override calls super explicitly, so the three-argument method that runs is always the
     * one SlaveLogger defines; this class adds no three-argument override of its own.
     */
    override fun logCheck(msg: String?) {
        super.logCheck(DEFAULT_TAG, msg, null)
    }

    override fun logSummary(msg: String?) {
        super.logSummary(DEFAULT_TAG, msg, null)
    }

    override fun logStatus(msg: String?) {
        super.logStatus(DEFAULT_TAG, msg, null)
    }

    override fun logReport(msg: String?) {
        super.logReport(DEFAULT_TAG, msg, null)
    }

    override fun logVerbose(msg: String?) {
        super.logVerbose(DEFAULT_TAG, msg, null)
    }

    override fun logDetail(msg: String?) {
        super.logDetail(DEFAULT_TAG, msg, null)
    }

    override fun logMessage(msg: String?) {
        super.logMessage(DEFAULT_TAG, msg, null)
    }

    override fun logEvent(msg: String?) {
        super.logEvent(DEFAULT_TAG, msg, null)
    }

    /**
     * Message-with-throwable family: only the tag is defaulted, so logTrace("x", e) becomes
     * logTrace("default", "x", e). A null e yields the same call as the message-only form.
     */
    override fun logTrace(msg: String?, e: Throwable?) {
        super.logTrace(DEFAULT_TAG, msg, e)
    }

    override fun logDebug(msg: String?, e: Throwable?) {
        super.logDebug(DEFAULT_TAG, msg, e)
    }

    override fun logInfo(msg: String?, e: Throwable?) {
        super.logInfo(DEFAULT_TAG, msg, e)
    }

    override fun logNotice(msg: String?, e: Throwable?) {
        super.logNotice(DEFAULT_TAG, msg, e)
    }

    override fun logWarning(msg: String?, e: Throwable?) {
        super.logWarning(DEFAULT_TAG, msg, e)
    }

    override fun logError(msg: String?, e: Throwable?) {
        super.logError(DEFAULT_TAG, msg, e)
    }

    override fun logFatal(msg: String?, e: Throwable?) {
        super.logFatal(DEFAULT_TAG, msg, e)
    }

    override fun logAssert(msg: String?, e: Throwable?) {
        super.logAssert(DEFAULT_TAG, msg, e)
    }

    override fun logRecord(msg: String?, e: Throwable?) {
        super.logRecord(DEFAULT_TAG, msg, e)
    }

    override fun logDump(msg: String?, e: Throwable?) {
        super.logDump(DEFAULT_TAG, msg, e)
    }

    override fun logCheck(msg: String?, e: Throwable?) {
        super.logCheck(DEFAULT_TAG, msg, e)
    }

    override fun logSummary(msg: String?, e: Throwable?) {
        super.logSummary(DEFAULT_TAG, msg, e)
    }

    override fun logStatus(msg: String?, e: Throwable?) {
        super.logStatus(DEFAULT_TAG, msg, e)
    }

    override fun logReport(msg: String?, e: Throwable?) {
        super.logReport(DEFAULT_TAG, msg, e)
    }

    override fun logVerbose(msg: String?, e: Throwable?) {
        super.logVerbose(DEFAULT_TAG, msg, e)
    }

    override fun logDetail(msg: String?, e: Throwable?) {
        super.logDetail(DEFAULT_TAG, msg, e)
    }

    override fun logMessage(msg: String?, e: Throwable?) {
        super.logMessage(DEFAULT_TAG, msg, e)
    }

    override fun logEvent(msg: String?, e: Throwable?) {
        super.logEvent(DEFAULT_TAG, msg, e)
    }

    /**
     * Tag-with-message family: the caller's tag is forwarded as it is, so a null tag reaches
     * SlaveLogger as null and is not replaced by the default tag; only the throwable is fixed at
     * null.
     */
    override fun logTrace(tag: String?, msg: String?) {
        super.logTrace(tag, msg, null)
    }

    override fun logDebug(tag: String?, msg: String?) {
        super.logDebug(tag, msg, null)
    }

    override fun logInfo(tag: String?, msg: String?) {
        super.logInfo(tag, msg, null)
    }

    override fun logNotice(tag: String?, msg: String?) {
        super.logNotice(tag, msg, null)
    }

    override fun logWarning(tag: String?, msg: String?) {
        super.logWarning(tag, msg, null)
    }

    override fun logError(tag: String?, msg: String?) {
        super.logError(tag, msg, null)
    }

    override fun logFatal(tag: String?, msg: String?) {
        super.logFatal(tag, msg, null)
    }

    override fun logAssert(tag: String?, msg: String?) {
        super.logAssert(tag, msg, null)
    }

    override fun logRecord(tag: String?, msg: String?) {
        super.logRecord(tag, msg, null)
    }

    override fun logDump(tag: String?, msg: String?) {
        super.logDump(tag, msg, null)
    }

    override fun logCheck(tag: String?, msg: String?) {
        super.logCheck(tag, msg, null)
    }

    override fun logSummary(tag: String?, msg: String?) {
        super.logSummary(tag, msg, null)
    }

    override fun logStatus(tag: String?, msg: String?) {
        super.logStatus(tag, msg, null)
    }

    override fun logReport(tag: String?, msg: String?) {
        super.logReport(tag, msg, null)
    }

    override fun logVerbose(tag: String?, msg: String?) {
        super.logVerbose(tag, msg, null)
    }

    override fun logDetail(tag: String?, msg: String?) {
        super.logDetail(tag, msg, null)
    }

    override fun logMessage(tag: String?, msg: String?) {
        super.logMessage(tag, msg, null)
    }

    /**
     * This is the last of the eighteen tag-with-message overrides. A new level would follow the
     * same pattern, with one override in each of the three families, so that its message-only and
     * throwable forms also get the default tag.
     */
    override fun logEvent(tag: String?, msg: String?) {
        super.logEvent(tag, msg, null)
    }

}
