/*
 * Counts the events logged before the calls, so only these three records are judged. The keyless
 * error must produce no event, and the keyed one an "apollo_error" with its key-value pair. The
 * log with null attributes must produce an "apollo_log" with an empty map.
 */
package apollo.bridge

import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Config-SDK error and log records become tracked events; an error without a key is dropped. */
@RunWith(RobolectricTestRunner::class)
class ApolloLogBridgeTest {
    @Test
    fun errorAndLogRecordsAreTracked() {
        // Earlier tests may already have tracked events.
        val before = Omega.getTrackedEvents().size
        ApolloLogBridge.reportErrorLog(ApolloErrorLog().apply { key = null; value = "v" })
        ApolloLogBridge.reportErrorLog(ApolloErrorLog().apply { key = "k"; value = "v" })
        ApolloLogBridge.reportLog(ApolloLog().apply { attributes = null })
        val events = Omega.getTrackedEvents().drop(before)
        assertEquals(listOf("apollo_error", "apollo_log"), events.map { it.eventId })
        assertEquals(mapOf("k" to "v"), events[0].allAttrs)
        assertEquals(emptyMap<String, Any>(), events[1].allAttrs)
    }
}
