/*
 * Checks NavigationPlanParamWrapperJson through its Ex subclass: how resolveParkVersion picks 0 or
 * 1 from a code and an optional string, and how getUrl builds the request from the start and end
 * points and the global order id. The wrapper helper fixes every other constructor argument, so
 * only the start point varies.
 */
package navigation.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import navi.route.RoutePoint;
import navigation.NavigationGlobal;

@RunWith(RobolectricTestRunner.class)
public class NavigationPlanParamWrapperJsonTest {

    private static RoutePoint point(double lat, double lng) {
        RoutePoint p = new RoutePoint();
        p.location = new LatLng(lat, lng);
        return p;
    }

    private static NavigationPlanParamWrapperJson wrapper(RoutePoint start) {
        return new NavigationPlanParamWrapperExJson(start, point(1, 1), 0, true, false, 0, "", 0f, "", "", 7,
                false, Collections.emptyList());
    }

    @Test
    public void parkVersionRules() {
        NavigationPlanParamWrapperJson w = wrapper(point(0, 0));
        // Code 30023 gives 1 even with a null string, code 5 gives 1 only with a string, and 259
        // gives 0 even with one.
        assertEquals(1, w.resolveParkVersion(30023, null));
        assertEquals(1, w.resolveParkVersion(5, "a"));
        assertEquals(0, w.resolveParkVersion(259, "a"));
        assertEquals(0, w.resolveParkVersion(5, null));
    }

    @Test
    public void requestStringPutsTheFixedQueryAfterTheBase() {
        // Without a start point no request string is built.
        assertNull(wrapper(null).getUrl(false, 1, null));
        NavigationGlobal.setOrderId("o1");
        NavigationPlanParamWrapperJson w = wrapper(point(0, 0));
        String query = w.getUrl(false, -2, null);
        // With baseUrl unset the result is only the query, opening with '?' and the fixed
        // parameters, and the start point is URL-encoded as lat,lng.
        assertTrue(query, query.startsWith("?token=YOUR_TOKEN&q=test&strategy=2&fm=1&from=0.0%2C0.0"));
        assertTrue(query.contains("&order_id=o1"));
        assertTrue(query.contains("&rt=2&ngFlag=4"));
        assertTrue(query.contains("&camera_display=1"));
        // Setting baseUrl puts it in front of the same query.
        w.baseUrl = "https://r.example/plan";
        assertTrue(w.getUrl(false, 1, null).startsWith("https://r.example/plan?token=YOUR_TOKEN&q=test"));
    }
}
