/*
 * Checks the walk-line helpers under Robolectric. GeoDistance measures between LatLng points and
 * between DoubleGeo points, and LatLngConverter turns map-model points into common LatLng points.
 * NavigationStatusReporter sends its events to Omega, whose tracked list is cleared and then read
 * back in call order.
 */
package walk.navigation.line

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Walk-line distances, coordinate conversion and the walk-navigation status events. */
@RunWith(RobolectricTestRunner::class)
class WalkLineTest {
    @Test
    fun oneDegreeOfLatitude() {
        assertEquals(111194.9, GeoDistance.distanceBetween(LatLng(0.0, 0.0), LatLng(1.0, 0.0)), 0.1)
        // A null start gives exactly 0 instead of throwing, and the 0.0 tolerance demands that
        // exact value.
        assertEquals(0.0, GeoDistance.distanceBetween(null, LatLng(1.0, 0.0)), 0.0)
    }

    @Test
    fun geoDistanceKeepsFullPrecision() {
        val a = DoubleGeo().apply { lat = 39.9087654321; lng = 116.3971234567 }
        val b = DoubleGeo().apply { lat = 39.9187654321; lng = 116.4071234567 }
        // The DoubleGeo overload must match the LatLng overload within 1e-6 on ten-decimal
        // coordinates, so rounding on either path would fail here.
        assertEquals(
            GeoDistance.distanceBetween(LatLng(a.lat, a.lng), LatLng(b.lat, b.lng)),
            GeoDistance.distanceBetweenGeos(a, b), 1e-6
        )
    }

    @Test
    fun mapPointsBecomeCommonPoints() {
        val out = LatLngConverter.toCommonLatLngList(
            listOf(com.didi.map.outer.model.LatLng(1.0, 2.0), com.didi.map.outer.model.LatLng(3.0, 4.0))
        )
        assertEquals(2, out.size)
        assertEquals(3.0, out[1].latitude, 0.0)
        assertEquals(4.0, out[1].longitude, 0.0)
    }

    @Test
    fun statusEventsBySceneAndOrder() {
        // Clearing first keeps events from other tests out of the indices read below.
        Omega.clearTrackedEvents()
        NavigationStatusReporter.report("o1", 4, "wait_pick")
        NavigationStatusReporter.report(null, 6, "order_end")
        val events = Omega.getTrackedEvents()
        assertEquals("map_walk_navigation_sw", events[0].eventId)
        // Status 4 with wait_pick adds page_id pickwait. The null order id in the second call
        // leaves orderId out, and status 6 goes to its own event id carrying status alone.
        assertEquals(mapOf("orderId" to "o1", "status" to 4, "page_id" to "pickwait"), events[0].allAttrs)
        assertEquals("map_finish_walk_navigation_sw", events[1].eventId)
        assertEquals(mapOf("status" to 6), events[1].allAttrs)
    }
}
