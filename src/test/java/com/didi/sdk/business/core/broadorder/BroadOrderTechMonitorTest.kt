/*
 * Sets the two timeout params of the mixing-error toggle, starts and stops the order cache
 * monitor, and advances the main looper to see when tech_broadorder_err is tracked. Timeouts are
 * given in seconds and reported in ms, and each report is followed by a second event.
 */
package com.didi.sdk.business.core.broadorder

import android.os.Looper
import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The broadcast-order cache monitor: report after the toggle's timeout, none when stopped, one report when V1 = V2. */
@RunWith(RobolectricTestRunner::class)
class BroadOrderTechMonitorTest {
    private fun cacheErrors() = Omega.getTrackedEvents().filter { it.eventId == "tech_broadorder_err" }

    /**
     * v1 feeds broadorder_cache_timeout and v2 broadorder_cache_timeout_v2, both in seconds; 0 for
     * v2 leaves only v1.
     */
    private fun toggle(v1: Int, v2: Int) = ExperimentManager.getInstance().setToggle(
        "kfdriver_mixing_err_report", true, mapOf("broadorder_cache_timeout" to v1, "broadorder_cache_timeout_v2" to v2)
    )

    @Test
    fun cacheNotClearedInTimeIsReported() {
        toggle(5, 0)
        val before = cacheErrors().size
        BroadOrderTechOmegaUtil.startOrderCacheTimeoutMonitor("o1")
        // Exactly 5 s is enough for the 5-second timeout to fire.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        val event = cacheErrors().last()
        assertEquals(before + 1, cacheErrors().size)
        // The 5 s timeout is reported as 5000L ms, with type 1 and the order id.
        assertEquals(mapOf("oid" to "o1", "type" to 1, "bo_cache_timeout" to 5000L), event.allAttrs)
        // hh_broadorder_err_bt is tracked right after the error event.
        assertEquals("hh_broadorder_err_bt", Omega.getTrackedEvents().last().eventId)
    }

    @Test
    fun stoppedMonitorAndEqualTimeouts() {
        toggle(5, 0)
        val before = cacheErrors().size
        BroadOrderTechOmegaUtil.startOrderCacheTimeoutMonitor("o2")
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        BroadOrderTechOmegaUtil.stopOrderCacheTimeoutMonitor("o2")
        // Stopping at 4 s cancels the pending report, so two more seconds add nothing.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(before, cacheErrors().size)
        // With both timeouts at 5, 6 s brings one report, not two.
        toggle(5, 5)
        BroadOrderTechOmegaUtil.startOrderCacheTimeoutMonitor("o3")
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertEquals(before + 1, cacheErrors().size)
    }
}
