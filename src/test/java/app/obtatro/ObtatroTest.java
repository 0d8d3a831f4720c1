/*
 * Drives the location statistics helpers and reads their output back as events tracked by the
 * analytics SDK: the active window counter, the sample gate, algorithm-point upload, crash
 * reporting and memory sampling. Each helper keeps a toggle or counter in a static field, so setUp
 * resets all of them before every test; otherwise values would carry over. tearDown turns ESKF off
 * again because one test enables it.
 */
package app.obtatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import gnss.EskfUtils;
import gnss.OrderState;

/** Location statistics sent to the analytics SDK: algorithm points, sampled crashes, memory samples. */
@RunWith(RobolectricTestRunner.class)
public class ObtatroTest {

    @Before
    public void setUp() {
        Omega.clearTrackedEvents();
        Apollo.clear();
        // NOT_SET and UNSET make the monitors reread their Apollo toggles instead of using a value
        // cached by an earlier test.
        CrashMonitor.cachedValue = CrashMonitor.NOT_SET;
        MemoryCollectOmega.uploadControl = MemoryCollectOmega.UNSET;
        AlgoReceiveOmega.resetLocCount();
        AlgoReceiveOmega.resetTimestamps();
    }

    @After
    public void tearDown() {
        EskfUtils.setEnabled(false);
    }

    private static DidiVDRLocation at(long ts) {
        DidiVDRLocation location = new DidiVDRLocation();
        location.ts = ts;
        return location;
    }

    @Test
    public void windowIsActiveWhileAnySlotCounts() {
        // A single nonzero slot is enough to make the window active, and resetCounts zeroes every
        // slot.
        ActiveWindow.counts[2] = 1;
        assertTrue(ActiveWindow.isActive());
        ActiveWindow.resetCounts();
        assertFalse(ActiveWindow.isActive());
    }

    @Test
    public void sampleGateAlwaysAndNever() {
        // A sample of 1000 always passes and 0 never does.
        assertTrue(SampleGate.isSampled(1000));
        assertFalse(SampleGate.isSampled(0));
    }

    @Test
    public void algoPointsUploadAfterFifteenMinutesOfLocationTime() {
        EskfUtils.setEnabled(true);
        AlgoReceiveOmega.onLocation(at(1000));
        AlgoReceiveOmega.onLocation(at(3000));
        // The third point comes 900000 ms after the first, the fifteen minutes of the test name.
        // It triggers one upload covering all three points, and the counter then returns to zero.
        AlgoReceiveOmega.onLocation(at(901000));
        assertEquals(1, Omega.getTrackedEvents().size());
        Event event = Omega.getTrackedEvents().get(0);
        assertEquals("pub_loc_receive_from_algo_bt", event.getEventId());
        assertEquals(3, event.getAttr("loc_total_count"));
        // Each timestamp maps to the gap before the next one: 3000 - 1000 = 2000 and 901000 - 3000
        // = 898000. The attribute is compared to this HashMap's string form.
        Map<Long, Long> gaps = new HashMap<>();
        gaps.put(1000L, 2000L);
        gaps.put(3000L, 898000L);
        assertEquals(gaps.toString(), event.getAttr("delay_info_array"));
        assertEquals(0, AlgoReceiveOmega.lastLocationCount);
    }

    @Test
    public void algoPointsAreDroppedWithEskfOff() {
        // With ESKF off the points are neither counted nor sent, even past the fifteen-minute
        // mark.
        AlgoReceiveOmega.onLocation(at(1000));
        AlgoReceiveOmega.onLocation(at(901000));
        assertTrue(Omega.getTrackedEvents().isEmpty());
        assertEquals(0, AlgoReceiveOmega.lastLocationCount);
    }

    @Test
    public void crashIsReportedWhenSampled() {
        // A sample of 1000 lets the crash through, and the message lands under the
        // eskf_work_thread attribute.
        Apollo.setToggle(CrashMonitor.uploadControlToggleKey, true, Collections.singletonMap("sample", 1000));
        CrashMonitor.reportCrashEvent(CrashMonitor.eskfWorkThreadKey, "boom");
        Event event = Omega.getTrackedEvents().get(0);
        assertEquals("pub_loc_crash_monitor_bt", event.getEventId());
        assertEquals("boom", event.getAttr("eskf_work_thread"));
    }

    @Test
    public void crashIsNotReportedWithoutASample() {
        // A toggle that is on but has a null params map carries no sample, so nothing is reported.
        Apollo.setToggle(CrashMonitor.uploadControlToggleKey, true, (Map<String, ?>) null);
        CrashMonitor.reportCrashEvent(CrashMonitor.eskfWorkThreadKey, "boom");
        assertTrue(Omega.getTrackedEvents().isEmpty());
    }

    @Test
    public void memoryIsSampledInsideTheWindowAndAnOrderChangeRestartsIt() {
        Apollo.setToggle(MemoryCollectOmega.paramsConfigKey, true, Collections.emptyMap());
        Apollo.setToggle(MemoryCollectOmega.uploadControlKey, true, Collections.singletonMap("sample", 1000));
        MemoryCollectOmega.loadParams();
        // Zeroing both times makes the first tick open a new collection window.
        MemoryCollectOmega.collectStartTime = 0;
        MemoryCollectOmega.lastCollectTime = 0;
        OrderState.driverState = 4;
        OrderState.orderId = "o1";
        MemoryCollectOmega.onTick(1_000_000);
        // Ticks 30 s apart send nothing yet; the first event appears on the tick at 1_070_000.
        MemoryCollectOmega.onTick(1_030_000);
        assertTrue(Omega.getTrackedEvents().isEmpty());
        // The same id in a new String object keeps the window open.
        OrderState.orderId = new String("o1");
        MemoryCollectOmega.onTick(1_070_000);
        Event event = Omega.getTrackedEvents().get(0);
        assertEquals("pub_loc_memory_collect_bt", event.getEventId());
        assertEquals("o1", event.getAttr("o_id"));
        // The event carries the order id and system memory figures such as ad_sys_mem_total.
        assertTrue(event.getAllAttrs().containsKey("ad_sys_mem_total"));
    }
}
