/*
 * Sends weak-network messages to netlog.Logger under one tag, and reads uptime from SystemClock,
 * which stops counting during deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import netlog.Logger

internal const val tag = "WeakNet"

private fun logInfo(msg: String) {
    Logger.info(tag, msg)
}

private fun logError(msg: String, throwable: Throwable? = null) {
    Logger.error(tag, msg, throwable)
}

private fun uptimeMillis() = SystemClock.uptimeMillis()
