/*
 * Checks ExperimentManager as one toggle store reached through getToggle, getSwitch and
 * getExperiments, and the trackers that hand events to the analytics SDK. Toggles set here are
 * static state, so tearDown removes both names the tests set, and unset names answer the caller's
 * default. A listener passed to getToggle hears the toggle both on setToggle and when a cache load
 * delivers a value, and the last load wins. Event checks count from a baseline because the
 * recorded list is shared.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/** The toggle store answers from what was set, and the event tracker hands on what is tracked. */
public class ToggleAndTrackerTest {

    @After
    public void tearDown() {
        // Removing by name keeps one test's toggle from changing the defaults another test
        // expects.
        ExperimentManager.getInstance().removeToggle("t_on");
        ExperimentManager.getInstance().removeToggle(BusinessConfigService.LOCATION_REPORT_SWITCH);
    }

    @Test
    public void unsetToggleAnswersTheCallersDefault() {
        // Unset, each call answers the default passed in: true for getToggle, false for getSwitch.
        assertTrue(ExperimentManager.getInstance().getToggle("t_unset", true).allow());
        assertFalse(ExperimentManager.instance().getSwitch("t_unset", false).isOn());
        // An unset name still has an entry, disabled, whose params answer the given default, 7
        // here.
        assertFalse(ExperimentManager.getExperiments().get("t_unset").isEnabled());
        assertEquals(7, ExperimentManager.getExperiments().get("t_unset").getParams().getInt("k", 7));
    }

    @Test
    public void setToggleAnswersUnderEveryNameWithItsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("use_service", "1");
        params.put("timeout", 5);
        // A non-numeric value, to see getInt fall back.
        params.put("bad", "x");
        ExperimentManager.getInstance().setToggle("t_on", true, params);

        assertTrue(ExperimentManager.getInstance().getToggle("t_on", false).allow());
        assertTrue(ExperimentManager.instance().getSwitch("t_on", false).isOn());
        ExperimentManager.Toggle cfg = ExperimentManager.getExperiments().get("t_on");
        assertTrue(cfg.isEnabled());
        // The string 1 reads as 1 and the int 5 as 5; x can't be read, so the default 3 returns; a
        // missing string key returns the given empty default.
        assertEquals(1, cfg.getParams().getInt("use_service", 0));
        assertEquals(5, cfg.getParams().getInt("timeout", 0));
        assertEquals(3, cfg.getParams().getInt("bad", 3));
        assertEquals("", cfg.getParams().getString("missing", ""));
    }

    @Test
    public void toggleListenersHearTheToggleWhenItIsSetOrTheCacheLoads() throws Exception {
        List<Boolean> heard = new ArrayList<>();
        // Attached with default false, which the first read answers.
        IToggle first = ExperimentManager.getInstance().getToggle("t_on", false, t -> heard.add(t.allow()));
        assertFalse(first.allow());
        ExperimentManager.getInstance().setToggle("t_on", true, null);
        // A cached allow false fires the listener again and overrides the earlier setToggle.
        Apollo.loadCache(new JSONObject("{\"t_on\": {\"allow\": false}}"));
        // true from setToggle, then false from the cache load.
        assertEquals("[true, false]", heard.toString());
        // The cached false wins even over a default of true.
        assertFalse(ExperimentManager.getInstance().getToggle("t_on", true).allow());
    }

    @Test
    public void locationReportSwitchIsOffUntilSet() {
        // Read through LOCATION_REPORT_SWITCH; off while that toggle is unset.
        assertFalse(BusinessConfigService.getInstance().getSwitchConfig().isEnabled());
        ExperimentManager.getInstance().setToggle(BusinessConfigService.LOCATION_REPORT_SWITCH, true, null);
        assertTrue(BusinessConfigService.getInstance().getSwitchConfig().isEnabled());
    }

    @Test
    public void trackedEventsReachTheAnalyticsSdkUnderEveryTrackerName() {
        // Events pile up across tests, so counts are taken from this baseline.
        int before = Omega.getTrackedEvents().size();
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("order_id", "o1");
        OmegaTracker.getInstance().track("tech_broadorder_err", attrs);
        // The event read back below still holds o1, so changing the map after track does not alter
        // what was sent.
        attrs.put("order_id", "changed");
        UniformService.create().trackSimpleEvent("hh_choose_order_refresh_ck");
        // An empty id is dropped, which is why only two events are added.
        BusinessTracker.getInstance().trackEvent("");

        List<Event> sent = Omega.getTrackedEvents();
        assertEquals(before + 2, sent.size());
        assertEquals("tech_broadorder_err", sent.get(before).getEventId());
        assertEquals("o1", sent.get(before).getAttr("order_id"));
        assertEquals("hh_choose_order_refresh_ck", sent.get(before + 1).getEventId());
    }

    @Test
    public void dialogBuildersUnderBothNamesBuildTheSameDialog() {
        DialogServiceProvider.DialogInfo.TrackEvent show = new DialogServiceProvider.DialogInfo.TrackEvent("pg_sw", null);
        // DownloadListener and Builder both build DialogInfo; title and setTitle, content and
        // setMessage fill the same fields.
        DialogServiceProvider.DialogInfo a = new DialogServiceProvider.DialogInfo.DownloadListener()
                .title("T").content("C").trackEvent(show)
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.DownloadListener()
                        .text("OK").type(1).setPrimary(true).build())
                .addButton(null)
                .build();
        DialogServiceProvider.DialogInfo b = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle("T").setMessage("C").build();
        assertEquals(b.getTitle(), a.getTitle());
        assertEquals(b.getMessage(), a.getMessage());
        assertEquals(1, a.getButtons().size());
        assertEquals(1, a.getButtons().get(0).getType());
        assertTrue(a.getButtons().get(0).isPrimary());

        // track sends the event's id to the analytics list.
        a.getTrackEvent().track();
        List<Event> sent = Omega.getTrackedEvents();
        assertEquals("pg_sw", sent.get(sent.size() - 1).getEventId());
    }

    @Test
    public void locationListenersHearEachFixAndCityRequestsAnswerFromTheLastCity() {
        List<LocationService.LocationInfo> heard = new ArrayList<>();
        LocationService.LocationListener l = new LocationService.LocationListenerAdapter() {
            @Override
            public void onLocationChanged(LocationService.LocationInfo location) {
                heard.add(location);
            }
        };
        LocationProvider.getInstance().addLocationListener(l);
        try {
            // The fix reaches listeners added through LocationProvider and reads back through
            // LocationProvider and LocationHolder; the gps provider makes isGps true.
            LocationService.getInstance().updateLocation(new LocationService.LocationInfo(30.5, 114.3, "gps", 1L));
            assertEquals(1, heard.size());
            assertTrue(LocationProvider.getInstance().getLocation().isGps());
            assertEquals(30.5, LocationHolder.getLocation().getLatitude(), 0d);

            final String[] answer = new String[1];
            CityService.CityCallback cb = new CityService.CityCallback() {
                @Override
                public void onFail() {
                    answer[0] = "fail";
                }

                @Override
                public void onCityLocated(String cityId) {
                    answer[0] = cityId;
                }
            };
            // With no city id stored, requestCity calls onFail before it returns.
            LocationService.getInstance().updateCityId(null);
            CityService.getInstance().requestCity(cb);
            assertEquals("fail", answer[0]);
            // Once 17 is stored, requestCity answers it and CityInfoProvider reports the same id.
            LocationService.getInstance().updateCityId("17");
            CityService.getInstance().requestCity(cb);
            assertEquals("17", answer[0]);
            assertEquals("17", CityInfoProvider.getInstance().getCityId());
        } finally {
            LocationService.getInstance().removeLocationListener(l);
            // Clearing the id keeps later tests from seeing 17.
            LocationService.getInstance().updateCityId(null);
        }
    }
}
