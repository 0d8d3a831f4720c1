/*
 * Keeps a bounded history shared across threads: record adds an entry under the deque's lock and
 * then logs it, and recent copies the entries out under the same lock.
 */
package recorder

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/** Keeps the last fused fixes that were dropped, each with why, and logs them. */
object LocationRecorder {

    private const val MAX_RECORDS = 20

    /**
     * Both record and recent lock this deque, and recent returns a copy, so a caller can walk it
     * while new records arrive.
     */
    private val records = ArrayDeque<Pair<String, DLocation>>()

    @JvmStatic
    fun record(reason: String, location: DLocation) {
        synchronized(records) {
            // At the cap the oldest entry goes first: with 20 kept, the 21st record evicts the
            // first and the size stays 20.
            if (records.size == MAX_RECORDS) {
                records.removeFirst()
            }
            records.addLast(reason to location)
        }
        // Logging runs after the lock is released, so callers of recent() don't wait on it.
        LogHelper.logger.log("[LocationRecorder] $reason: $location")
    }

    /** The kept records, oldest first. */
    @JvmStatic
    fun recent(): List<Pair<String, DLocation>> = synchronized(records) { records.toList() }
}
