/*
 * Checks two analytics events that DropoffMapTracker records through Omega's tracked-event list.
 * That list is cleared before each test, so every assertion sees only that test's events.
 */
package dropoff.tracking

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class DropoffMapTrackerTest {

    @Before
    fun clear() = Omega.clearTrackedEvents()

    @Test
    fun pageExitSendsSecondsAndAnEmptyPassenger() {
        // A null passenger becomes an empty passenger_id, and the 1500 passed here comes out as
        // pub_page_duration 1.5f, a thousandth of it.
        DropoffMapTracker.trackPageExit(null, 1500)
        val event = Omega.getTrackedEvents().single()
        assertEquals("map_wyc_select_dropoff_map_page_ex", event.eventId)
        assertEquals("", event.getAttr("passenger_id"))
        assertEquals(1.5f, event.getAttr("pub_page_duration"))
    }

    @Test
    fun tipsBarPageIdFollowsTheAddressType() {
        val param = PoiSelectParam<Any, Any>()
        param.addressType = 2
        DropoffMapTracker.trackSuggestTipsSwitch(param, null, true)
        param.addressType = 3
        DropoffMapTracker.trackSuggestTipsSwitch(param, "s", false)
        // Destructuring takes the two events in call order. addressType 2 yields page_id
        // "indvdestination" and the true flag becomes is_have_search_button 1, while addressType 3
        // leaves page_id out entirely.
        val (first, second) = Omega.getTrackedEvents()
        assertEquals("map_wyc_sug_tipsbar_sw", first.eventId)
        assertEquals("indvdestination", first.getAttr("page_id"))
        assertEquals(1, first.getAttr("is_have_search_button"))
        assertFalse(second.allAttrs.containsKey("page_id"))
        assertEquals("s", second.getAttr("searchid"))
    }
}
