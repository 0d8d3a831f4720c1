/*
 * Calls both OrderSelectorTracker methods and reads their events back from Omega's recorded list,
 * checking the event ids and attribute maps.
 */
package tj

import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Order-selector analytics: a card pick carries session, order and dispatch module; a refresh has no params. */
@RunWith(RobolectricTestRunner::class)
class OrderSelectorTrackerTest {
    @Test
    fun cardPickAndRefresh() {
        OrderSelectorTracker.trackCardPick("s", "o", 2)
        OrderSelectorTracker.trackRefresh()
        // Only the last two events are taken, so events recorded by earlier tests do not matter.
        // The module number is expected to stay an Int in the attributes.
        val events = Omega.getTrackedEvents().takeLast(2)
        assertEquals("hh_choose_order_card_pick_ck", events[0].eventId)
        assertEquals(mapOf("session_id" to "s", "order_id" to "o", "module" to 2), events[0].allAttrs)
        assertEquals("hh_choose_order_refresh_ck", events[1].eventId)
        assertEquals(emptyMap<String, Any>(), events[1].allAttrs)
    }
}
