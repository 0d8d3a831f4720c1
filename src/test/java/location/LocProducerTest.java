/*
 * Checks LocProducer against a stub LocSource whose listeners list shows registration. start
 * registers with the source and forwards fused fixes; stop unregisters it and silences it. The
 * first point of a route faces the first distinct point after its start.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.didi.hawiinav.location.LocationListener;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import model.LocationInfo;
import navi.route.Route;

@RunWith(RobolectricTestRunner.class)
public class LocProducerTest {

    /**
     * The stub always has no last location and a speed of 3.0, which reappears as the first
     * point's speed.
     */
    static class Source implements LocSource {
        final List<LocationListener> listeners = new ArrayList<>();

        @Override
        public LocationInfo getLastLocation() {
            return null;
        }

        @Override
        public void addListener(LocationListener l) {
            listeners.add(l);
        }

        @Override
        public void removeListener(LocationListener l) {
            listeners.remove(l);
        }

        @Override
        public double getSpeed() {
            return 3.0;
        }
    }

    private static LocationInfo fix(int type) {
        LocationInfo l = new LocationInfo();
        l.type = type;
        return l;
    }

    @Test
    public void forwardsOnlyFusedFixesWhileStarted() {
        Source source = new Source();
        LocProducer producer = new LocProducer(source);
        List<LocationInfo> got = new ArrayList<>();
        producer.start(got::add);
        LocationInfo fused = fix(2);
        // The type 2 fix is forwarded as the same object and the type 1 fix is dropped. After
        // stop, even a direct onLocation call forwards nothing.
        source.listeners.get(0).onLocation(fused);
        source.listeners.get(0).onLocation(fix(1));
        producer.stop();
        producer.onLocation(fix(2));
        assertEquals(1, got.size());
        assertSame(fused, got.get(0));
        assertEquals(0, source.listeners.size());
    }

    @Test
    public void firstPointFacesTheFirstDistinctPoint() {
        Route route = new Route(0, 0);
        route.latLngs.add(new LatLng(0, 0));
        route.latLngs.add(new LatLng(0, 0));
        route.latLngs.add(new LatLng(0, 1));
        LocationInfo first = new LocProducer(new Source()).createFirstPoint(route);
        assertEquals(0, first.lat, 0);
        // The duplicate (0,0) is skipped, and the bearing toward (0,1), due east, is 90 degrees.
        assertEquals(90f, first.bearing, 0.01f);
        assertEquals(3.0, first.speed, 0);

        route.latLngs.remove(2);
        // With only two identical points the bearing is 360, and an empty route gives null. A null
        // source is accepted here.
        assertEquals(360f, new LocProducer(null).getLocation(route).bearing, 0f);
        assertNull(new LocProducer(null).getLocation(new Route(0, 0)));
    }
}
