/*
 * Builds marker options in chained steps and checks that build().addMarker() needs a map: without
 * one it yields null, and with one it returns a marker whose anchor and click relay come from the
 * options. The listener collects every marker it is handed, so a single entry proves exactly one
 * relay.
 */
package map.marker

import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.model.LatLng
import com.didi.map.outer.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The around-marker: its layout drawn to an icon, added to the map at its anchor, clicks relayed. */
@RunWith(RobolectricTestRunner::class)
class AroundMarkerTest {

    @Test
    fun addsARenderedMarkerThatRelaysClicks() {
        val clicked = mutableListOf<Marker>()
        val options = AroundMarker.AroundMarkerOptions()
            .setContext(RuntimeEnvironment.getApplication())
            .setPosition(LatLng(30.5, 114.3))
            .setAnchor(0.5f, 0.8f)
            .setListener { clicked.add(it) }
        // No map is set yet, so nothing is added.
        assertNull(options.build().addMarker())

        val marker = options.setMap(DidiMap()).build().addMarker()
        assertEquals(0.8f, marker.options.anchorV, 0f)
        assertEquals(0.5f, marker.options.anchorU, 0f)
        // The click is reported as not consumed, yet the listener still gets this exact marker.
        assertFalse(marker.performClick())
        assertSame(marker, clicked.single())
    }
}
