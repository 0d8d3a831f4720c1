/*
 * Skips a null task silently and sends any other task to Schedulers.postDelayed.
 */
package com.didi.sdk.tools.utils

/**
 * Posts work to the main thread through the same handler as [Schedulers], so
 * Schedulers.removeMainAction takes back what is posted here.
 */
object ThreadHelper {
    @JvmStatic
    fun postDelayed(task: Runnable?, delayInMillis: Long) {
        if (task != null) {
            Schedulers.postDelayed(task, delayInMillis)
        }
    }
}
