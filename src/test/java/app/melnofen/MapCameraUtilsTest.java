/*
 * Moves a map camera through the camera helpers and checks where it lands. It then animates a
 * departure marker and counts departure callbacks against the main looper's clock. A callback is
 * expected only for a departure whose point matches the camera center, and only once the 500 ms
 * animation has run.
 */
package app.melnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import departure.DepartureData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Camera moves, and the departure callback once the marker has landed on the map center. */
@RunWith(RobolectricTestRunner.class)
public class MapCameraUtilsTest {

    private static DepartureData departure(double lat, double lng, Runnable callback) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = lat;
        info.lng = lng;
        RpcPoi poi = new RpcPoi();
        poi.base_info = info;
        return new DepartureData(poi, callback);
    }

    @Test
    public void moveResetsToTheDefaultLevelAndAnimatedMoveKeepsIt() {
        // The first vendor value only serves to get a map object, which has no camera position
        // until a move sets one.
        Map map = new Map(MapVendor.values()[0]);
        // A null target moves nothing, so the position stays null.
        MapCameraUtils.moveCameraTo(map, null, false, true);
        assertNull(map.getCameraPosition());

        // This move sets the zoom to the default level, 18.
        MapCameraUtils.moveCameraTo(map, new LatLng(39.9, 116.4), false, true);
        assertEquals(new LatLng(39.9, 116.4), map.getCameraPosition().target);
        assertEquals(18.0, map.getCameraPosition().zoom, 0);

        // The two-argument move keeps the zoom at 18, the level the previous move left.
        MapCameraUtils.moveCameraTo(map, new LatLng(40.0, 116.0));
        assertEquals(new LatLng(40.0, 116.0), map.getCameraPosition().target);
        assertEquals(18.0, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void departureCallbackRunsOnlyWhenTheCenterIsOnTheMarker() {
        Map map = new Map(MapVendor.values()[0]);
        MapCameraUtils.moveCameraTo(map, new LatLng(39.9, 116.4), false, false);
        AtomicInteger calls = new AtomicInteger();
        MapCameraUtils.animateMarkerThenCenter(map, new HpDepartureMarker(), departure(39.9, 116.4, calls::incrementAndGet), 500);
        // This departure lies 0.1 degree south of the center, so its callback never runs.
        MapCameraUtils.animateMarkerThenCenter(map, new HpDepartureMarker(), departure(39.8, 116.4, calls::incrementAndGet), 500);
        // 400 ms is still inside the 500 ms duration, so nothing has run yet; the next 100 ms
        // reaches the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, calls.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, calls.get());
    }
}
