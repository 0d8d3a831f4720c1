/*
 * A volatile flag readable from any thread. markReported and reset are its only writers.
 */
package com.peltelin.driver.other.recoverreport

/**
 * Whether the app-kill report of this launch was made.
 */
object ServingRecoverTracker {
    @Volatile
    var isReported = false
        private set

    @JvmStatic
    fun markReported() {
        isReported = true
    }

    @JvmStatic
    fun reset() {
        isReported = false
    }
}
