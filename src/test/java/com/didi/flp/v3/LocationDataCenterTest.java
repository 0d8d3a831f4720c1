/*
 * Checks what LocationDataCenter does with fixes and routes, and the GNSS listener it registers,
 * by watching the queue of the VDR thread's looper. Each test pauses that looper first, so work
 * posted to it stays queued. isIdle then tells whether anything was posted, and idle runs it. The
 * looper is unpaused afterwards so later tests find it running.
 */
package com.didi.flp.v3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import coord.CoordConverter;
import gnss.VdrGnssBridge;

/** The VDR data hub: what it converts and queues on the VDR thread, and the GNSS listener it registers. */
@RunWith(RobolectricTestRunner.class)
public class LocationDataCenterTest {

    private static ShadowLooper vdrLooper() {
        return shadowOf(VdrThreadDispatcherKt.vdrThreadDispatcher().getLooper());
    }

    @Before
    public void pauseVdrThread() {
        vdrLooper().pause();
    }

    @After
    public void resumeVdrThread() {
        vdrLooper().unPause();
    }

    @Test
    public void locationIsConvertedAndQueuedWifiOnlyWhenToggledOn() {
        // Draining first clears work left over from setup, so the checks below see only what this
        // test posts.
        vdrLooper().idle();
        // With raw coordinates turned off, handleLocation converts the fix in place.
        ApolloProxy.getInstance().getConfig().useRawCoordinates = false;
        Location loc = new Location("gps");
        loc.setLatitude(39.0);
        loc.setLongitude(116.0);
        LocationDataCenter.INSTANCE.handleLocation(loc);
        // convert takes longitude first and returns the pair in the same order, longitude at index
        // 0 and latitude at index 1.
        double[] expected = CoordConverter.convert(116.0, 39.0, 0.0);
        assertEquals(expected[0], loc.getLongitude(), 1e-9);
        assertEquals(expected[1], loc.getLatitude(), 1e-9);
        // The converted fix is also posted to the VDR thread, which leaves the looper busy.
        assertFalse(vdrLooper().isIdle());
        vdrLooper().idle();

        ApolloProxy.openWifiLocationNav = false;
        // With the wifi navigation toggle off, a wifi fix posts nothing.
        LocationDataCenter.INSTANCE.handleWifiLocation(new DidiWifiLocation());
        assertTrue(vdrLooper().isIdle());

        // setRoute writes the route ids and the current route into VdrGnssBridge at once, without
        // waiting for the VDR thread.
        LocationDataCenter.INSTANCE.setRoute(new long[]{7L, 8L}, 8L);
        assertArrayEquals(new long[]{7L, 8L}, VdrGnssBridge.getInstance().routeIds);
        assertEquals(8L, VdrGnssBridge.getInstance().currentRouteId);
        vdrLooper().idle();
    }

    @Test
    public void registeredGnssListenerQueuesEachFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Registering needs the fine location grant, which Robolectric denies by default.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FlpInitializer.INSTANCE.init(app);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        vdrLooper().idle();

        // true means the listener was registered with the LocationManager.
        assertTrue(LocationDataCenter.INSTANCE.tryRegisterVdrSensorListener());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(lm).simulateLocation(fix);
        // The simulated fix is delivered on the main looper, so the main looper has to be idled
        // before the handler posts to the VDR thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(vdrLooper().isIdle());
        vdrLooper().idle();

        LocationDataCenter.INSTANCE.unregisterVdrSensorListener();
        shadowOf(lm).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After unregistering, the same fix reaches no listener and nothing is queued.
        assertTrue(vdrLooper().isIdle());
    }
}
