/*
 * Uses its own MMKV instance, initialised first, and clears the Omega log so only this test's
 * reports are counted. The stored set of reported names is read back under REPORTED_CACHE_KEY.
 */
package app.coverage

import com.didichuxing.omega.sdk.Omega
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Class names already reported are dropped; the rest go out in chunks of at most 2000. */
@RunWith(RobolectricTestRunner::class)
class CoverageReporterTest {

    private fun reports() = Omega.getTrackedEvents().filter { it.eventId == "tech_bridge_state" }

    @Test
    fun reportsNewNamesOnceAndSplitsLargeSets() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val mmkv = MMKV.mmkvWithID("coverage_test")
        Omega.clearTrackedEvents()
        // The repeated "a.A" collapses, so one event goes out and two names are cached.
        CoverageReporter.reportNewClasses(listOf("a.A", "b.B", "a.A"), mmkv)
        val first = reports().single()
        assertEquals(setOf("ability_coverage_class_info", "ability_coverage_compress_size", "ability_coverage_version"),
            first.allAttrs.keys)
        assertEquals(setOf("a.A", "b.B"), mmkv.decodeStringSet(CoverageReporter.REPORTED_CACHE_KEY, mutableSetOf()))

        CoverageReporter.reportNewClasses(listOf("a.A", "b.B"), mmkv)
        // Names already in the cache produce no new event.
        assertEquals(1, reports().size)

        CoverageReporter.reportNewClasses((1..4500).map { "c.C$it" }, mmkv)
        // 4500 new names split into 2000, 2000 and 500, giving three events on top of the first,
        // and the cache grows to 4502.
        assertEquals(4, reports().size)
        assertEquals(4502, mmkv.decodeStringSet(CoverageReporter.REPORTED_CACHE_KEY, mutableSetOf()).size)
    }
}
