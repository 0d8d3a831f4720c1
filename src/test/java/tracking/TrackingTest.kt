/*
 * Covers Logger's level filter and TrackHelper's package report parameters and failure events.
 * Output is read back from Robolectric's ShadowLog and from Omega's recorded events.
 */
package tracking

import android.util.Log
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.pkg.download.core.DownloadMgr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Level-gated HTTP logging and package-download reports. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @Test
    fun levelGatesLogging() {
        Logger.setLevel(Log.WARN)
        try {
            // Below the set level, debug writes nothing and returns 0, and only the warning
            // reaches the log for tag t.
            assertEquals(0, Logger.debug("t", "d"))
            Logger.warn("t", "m")
            assertEquals(listOf("m"), ShadowLog.getLogsForTag("t").map { it.msg })
        } finally {
            // The level is global, so it is reset in finally even when an assertion fails.
            Logger.setLevel(Log.VERBOSE)
        }
    }

    @Test
    fun packageReportsCarryEnvAndModule() {
        val env = DownloadMgr.instance().commonEnv()
        assertEquals(mapOf("o_pkgtype" to "zip", "o_xenv" to env), TrackHelper.pkgParams("zip"))
        // A null package type leaves the o_pkgtype key out instead of storing null.
        assertEquals(mapOf("o_xenv" to env), TrackHelper.pkgParams(null))

        // The recorded events are cleared first so that single() sees only the failure event; the
        // UNZIP indicator yields the event id tech_pkg_unzip.
        Omega.clearTrackedEvents()
        val track = TrackHelper.createTrack("m", "1.0", null)
        TrackHelper.reportFailure(track, EngineItem.CommonIndicator.UNZIP, false, "bad", 7)
        val event = Omega.getTrackedEvents().single()
        assertEquals("tech_pkg_unzip", event.eventId)
        assertEquals("bad", event.getAttr("error_msg"))
        assertEquals("m", event.getAttr("module_name"))
    }
}
