/*
 * Sends debug and error lines to android.util.Log under one fixed tag, so all output of the
 * executor setup can be filtered together.
 */
package executors.reflection

import android.util.Log

/** Log lines of the executor setup, under the executors' tag. */
object ExecutorLog {
    private const val TAG = "TheOneExecutors"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
