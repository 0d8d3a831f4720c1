/*
 * One eagerly built instance serves the whole process. @Volatile makes a write on one thread
 * visible to reads on any other, with no lock needed for a single value.
 */
package com.didi.sdk.foundation.passport

/**
 * Holds the id of the driver's running order (the first running dispatch); "" when there is none.
 */
class DownloadTask private constructor() {
    @Volatile
    private var runningOrderId: String = ""

    fun setRunningOrderId(orderId: String) {
        runningOrderId = orderId
    }

    fun getRunningOrderId(): String = runningOrderId

    companion object {
        private val instance = DownloadTask()

        @JvmStatic
        fun getInstance(): DownloadTask = instance
    }
}
