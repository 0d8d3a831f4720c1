/*
 * Covers Route's pass-point tracking, where each added point gets its own window on the navigator
 * and advancePassPoint walks through them. It also covers progress rounding and the value types
 * RoutePoint and RouteSummary. The node helper builds bare RouteNodes with only a type and a
 * sequence number set.
 */
package navi.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;

/** Pass points and their progress windows, progress, line status and route points. */
@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class RouteTest {

    private static RouteNode node(int type, int sequenceNo) {
        RouteNode node = new RouteNode();
        node.pointType = type;
        node.sequenceNo = sequenceNo;
        return node;
    }

    @Test
    public void passPointsAdvanceThroughTheirWindows() {
        Route route = new Route(15, 60);
        // 900 matches 15 × 60, and the pass point's window of 300 below matches 5 × 60.
        assertEquals(900, route.getNavigator().getMainWindow().getDistance());
        route.addPassPoint(node(0, 7), 5, 0);
        assertEquals(300, route.getNavigator().getWindow(0).getDistance());
        assertEquals(-1, route.getCurrentSequenceNo());
        // Each advance returns a countdown: 2 moves onto the pass point, 1 moves past it so that
        // no sequence is current, and 0 means nothing is left.
        assertEquals(2, route.advancePassPoint());
        assertEquals(7, route.getCurrentSequenceNo());
        assertEquals(1, route.advancePassPoint());
        assertEquals(-1, route.getCurrentSequenceNo());
        assertEquals(0, route.advancePassPoint());
    }

    @Test
    public void clearingPassPointsResetsTheTracker() {
        Route route = new Route(15, 60);
        route.addPassPoint(node(0, 1), 5, 0);
        route.advancePassPoint();
        // Clearing also drops the pass point's window and the navigator's touched flag, not just
        // the index.
        route.clearPassPoints();
        assertEquals(-1, route.getCurrentIndex());
        assertNull(route.getNavigator().getWindow(0));
        assertFalse(route.getNavigator().isTouched());
    }

    @Test
    public void progressIsATruncatedPercentage() {
        Route route = new Route(1, 0);
        // 0.456 is read as a fraction and becomes 45, not 46.
        route.setProgress(0.456);
        assertEquals(45, route.getProgress());
        assertNull(route.getLineStatus());
    }

    @Test
    public void pointCopiesAreEqualAndKeepANullLocation() {
        RoutePoint p = new RoutePoint();
        p.address = "a";
        p.location = new LatLng(1, 2);
        assertTrue(p.copy().equals(p));
        RoutePoint q = new RoutePoint();
        // q has no location, so the distance check fails.
        assertFalse(p.isWithinDistance(q, 100));
        assertNull(new RoutePoint(q).location);
    }

    @Test
    public void summaryTollTextAndEquality() {
        RouteSummary summary = new RouteSummary();
        summary.setTollMode(RouteSummary.TOLL_FULL);
        assertEquals("全路段收费", summary.tollDescription);
        // An unknown mode such as 7 leaves an empty description.
        summary.setTollMode(7);
        assertEquals("", summary.tollDescription);
        assertTrue(new RouteSummary().equals(new RouteSummary()));
        RouteSummary other = new RouteSummary();
        other.roadName = "r";
        assertFalse(other.equals(new RouteSummary()));
    }
}
