/*
 * Loads the VDR plugin from the service registry, starts it and feeds it fused fixes by hand,
 * checking which callbacks fire. A single list, seen, collects what the location, slope and
 * low-confidence callbacks receive, so its order shows the order of the calls. The VDR thread's
 * looper is idled after start and after stop to run the work those calls post.
 */
package com.didi.flp.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.didi.flp.v3.jni.NativeUtils;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import recorder.LocationRecorder;
import spi.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VDR plugin from the service registry: start and stop, and the fused fixes it hands on or drops. */
@RunWith(RobolectricTestRunner.class)
public class VDRLocationPluginTest {

    private static void idleVdrThread() {
        shadowOf(VdrThreadDispatcherKt.vdrThreadDispatcher().getLooper()).idle();
    }

    private static void fuse(DLocation location) throws Exception {
        // fuse reads the private static listener of NativeUtils by reflection and calls it, so the
        // test can feed fixes without a native caller.
        Field field = NativeUtils.class.getDeclaredField("listener");
        field.setAccessible(true);
        ((NativeUtils.FuseLocNativeListener) field.get(null)).onFuseLocation(location);
    }

    @Test
    public void startedPluginHandsOnFixesAndDropsNaN() throws Exception {
        // The registry's DLocationPlugin is the VDR plugin.
        assertTrue(Services.load(DLocationPlugin.class).get() instanceof VDRLocationPlugin);
        VDRLocationPlugin plugin = VDRLocationPlugin.Companion.getInstance();
        List<Object> seen = new ArrayList<>();
        plugin.setLocationListener(seen::add);
        plugin.setSlopeStatusCallBack(seen::add);
        plugin.setLowConfidenceStatusCallBack(seen::add);

        plugin.start();
        // A second start is accepted, and the plugin stays running.
        plugin.start();
        assertTrue(plugin.isRunning().get());
        idleVdrThread();

        DLocation fix = new DLocation();
        fix.latitude = 39.9;
        fix.longitude = 116.4;
        DLocationExtraVDRInfo vdr = new DLocationExtraVDRInfo();
        // Slope status 1 comes out as TUNNEL_IN, and low-confidence status 0 comes out as HIGH.
        vdr.slopeStatus = 1;
        vdr.lowConfidenceStatus = 0;
        // The VDR extra is looked up in the fix's extra map by the class name of
        // DLocationExtraVDRInfo.
        fix.getDLocationExtraMap().put(DLocationExtraVDRInfo.class.getName(), vdr);
        fuse(fix);
        // The fix is handed on first, followed by the slope state and then the low-confidence
        // state.
        assertEquals(List.of(fix, VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, VDRLocationPlugin.LowConfidenceStatusEnum.HIGH), seen);

        DLocation nan = new DLocation();
        nan.latitude = Double.NaN;
        fuse(nan);
        // A NaN latitude is dropped: no callback fires, and the recorder's last entry is tagged
        // Nan.
        assertEquals(3, seen.size());
        List<kotlin.Pair<String, DLocation>> recent = LocationRecorder.recent();
        assertEquals("Nan", recent.get(recent.size() - 1).getFirst());

        // stop clears the running flag at once, and idling then runs any work stop posted to the
        // VDR thread.
        plugin.stop();
        assertFalse(plugin.isRunning().get());
        idleVdrThread();
    }
}
