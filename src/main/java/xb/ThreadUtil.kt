/*
 * Converts the delay to milliseconds before scheduling, so 2 with TimeUnit.SECONDS waits 2000 ms.
 */
package xb

import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.TimeUnit

/** Thread helpers of the hybrid container. */
object ThreadUtil {
    /** Runs the task on the main thread after the delay. */
    @JvmStatic
    fun schedule(task: Runnable, delay: Long, unit: TimeUnit) {
        Schedulers.schedule(task, unit.toMillis(delay))
    }
}
