/*
 * Gives Java callers a static path to Schedulers.runOnMainThread and adds no behavior of its own.
 */
package com.didi.sdk.tools.utils

object ThreadUtils {
    /** Runs the block now when called on the main thread, else posts it to the main thread. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) = Schedulers.runOnMainThread(block)
}
