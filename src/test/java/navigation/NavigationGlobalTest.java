/*
 * Tests static state in NavigationGlobal, namely the driver ticket, the session id and the route
 * URL builder, together with its nested EventTracker's route-failure reporting, which is captured
 * through the event SDK's test hooks. The failure test clears the captured events first, so only
 * its own calls are counted.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The navigation SDK's globals: ticket, ids, the route URL and the route-failure event. */
@RunWith(RobolectricTestRunner.class)
public class NavigationGlobalTest {

    @Test
    public void ticketSessionAndRouteUrl() {
        NavigationGlobal.setDriverTicket("t-123");
        assertEquals("t-123", NavigationGlobal.getDriverTicket());
        // The ticket must not appear in any captured log line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("t-123")));
        NavigationGlobal.setDriverTicket(null);
        // A null ticket is stored as an empty string.
        assertEquals("", NavigationGlobal.getDriverTicket());
        NavigationGlobal.setSessionId();
        // The session id is 32 upper-case hex characters.
        assertTrue(NavigationGlobal.sessionId.matches("[0-9A-F]{32}"));
        assertTrue(NavigationGlobal.buildRouteUrl("https://r.example/p?a=1")
                .startsWith("https://r.example/p?a=1&caller_id=android.sdk&span_id="));
        // An empty base gives no URL at all.
        assertNull(NavigationGlobal.buildRouteUrl(""));
    }

    @Test
    public void routeFailureSkipsNoRouteCodeAndReportsTheRest() {
        Omega.clearTrackedEvents();
        // Error code 31005 is dropped without any event.
        NavigationGlobal.EventTracker.trackRouteFail("m", "31005", 1, "s");
        assertEquals(0, Omega.getTrackedEvents().size());
        NavigationGlobal.EventTracker.trackRouteFail("m", "1", -3, "s");
        Event event = Omega.getTrackedEvents().get(0);
        assertEquals("map_nav_route_fail", event.getEventId());
        // The negative type -3 is reported as 3.
        assertEquals("3", event.getAttr("event_type"));
        assertEquals("s", event.getAttr("session_seq"));
        assertEquals("m", event.getAttr("scene"));
        assertEquals("1", event.getAttr("error_code"));
    }
}
