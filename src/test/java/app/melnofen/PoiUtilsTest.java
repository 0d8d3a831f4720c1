/*
 * Covers the POI helpers: they normalise operation names, decide whether a reverse-geocode update
 * is needed, and match departures and POIs by location and name. They also build wifi JSON and
 * read the app code and the visitor-mode rule. Map toggle values fall back to defaults until a
 * toggle is set, and toggles set in a test are cleared afterward so they do not reach the next
 * one.
 */
package app.melnofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;
import java.util.Map;

import departure.DepartureData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** POI helpers and the map toggles they read. */
@RunWith(RobolectricTestRunner.class)
public class PoiUtilsTest {

    @After
    public void tearDown() {
        Apollo.clear();
    }

    private static RpcPoi poi(double lat, double lng, String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = lat;
        info.lng = lng;
        info.displayname = name;
        RpcPoi poi = new RpcPoi();
        poi.base_info = info;
        return poi;
    }

    @Test
    public void operationsAreNormalisedAndDecideTheRgeoUpdate() {
        // sug_poi is replaced by rec_poi, while an unknown operation gives back the first argument
        // unchanged.
        assertEquals("rec_poi", PoiUtils.normalizeOperation("x", "sug_poi"));
        assertEquals("x", PoiUtils.normalizeOperation("x", "foo"));
        // With the default operation an update is needed only while no POI is known; drag_map asks
        // for one even when a POI is given.
        assertTrue(PoiUtils.shouldUpdateRgeo("default", null, null));
        assertFalse(PoiUtils.shouldUpdateRgeo("default", poi(1, 2, "a"), null));
        assertTrue(PoiUtils.shouldUpdateRgeo("drag_map", poi(1, 2, "a"), null));
    }

    @Test
    public void departuresAndPoisMatchByLocationAndName() {
        // A departure matches by location alone, so a different name still counts.
        assertTrue(PoiUtils.containsDepartureData(List.of(new DepartureData(poi(1, 2, "a"), null)), poi(1, 2, "b")));
        // The same location under a different name is not a same-name match.
        assertFalse(PoiUtils.containsPoiWithSameName(List.of(poi(1, 2, "a")), poi(1, 2, "b")));
        assertFalse(PoiUtils.containsPoi(List.of(), poi(1, 2, "a")));
        // A POI with no base info matches nothing, and the call does not throw.
        assertFalse(PoiUtils.containsPoi(List.of(new RpcPoi()), poi(1, 2, "a")));
    }

    @Test
    public void wifiJsonAndAppCode() throws Exception {
        LocDataDef.LocWifiInfo wifi = new LocDataDef.LocWifiInfo();
        wifi.mac = "aa";
        wifi.ssid = "s";
        wifi.level = -50;
        wifi.time_diff = 3;
        JSONObject json = new JSONObject(PoiUtils.wifiInfoToJson(wifi));
        // The mac field is written under the key bssid.
        assertEquals("aa", json.getString("bssid"));
        assertEquals(-50, json.getInt("level"));
        assertEquals(3, json.getLong("time_diff"));
        assertEquals("1", PoiUtils.getAppCode(RuntimeEnvironment.getApplication()));
        assertTrue(PoiUtils.isAllowDisplayInVisitorMode(RuntimeEnvironment.getApplication(), true, false));
    }

    @Test
    public void adsorbRateFollowsTheDragToggle() {
        // Without the toggle the rate is 0.05; once it is set, the middle_range parameter, given
        // as a string, is parsed into 0.2.
        assertEquals(0.05f, MapToggleConfig.getAdsorbRate(0), 0f);
        Apollo.setToggle("drag_map_5-1-0", true, Map.of("middle_range", "0.2"));
        assertEquals(0.2f, MapToggleConfig.getAdsorbRate(1), 0f);
        assertEquals(0.05f, PoiUtils.getBestViewZoom(), 0f);
    }

    @Test
    public void zoomAndFenceToggles() {
        assertEquals(18f, MapToggleConfig.getConfirmStartZoom(), 0f);
        assertFalse(MapToggleConfig.isRemoveFenceBeforeRequest());
        // The parameter is the integer 1, which reads as true.
        Apollo.setToggle("map_bug_fix_reset_control", true, Map.of("remove_fence_before_request", 1));
        assertTrue(MapToggleConfig.isRemoveFenceBeforeRequest());
    }
}
