/*
 * Checks LocTransferAdapter, the LocTransferApi found through the Services registry, as a relay
 * between a location side and a Bluetooth side. Calls are handed to its worker thread, so each
 * test idles that thread's looper before asserting. Data is forwarded only between start and stop;
 * otherwise it is dropped and logged through the LogSink.
 */
package loc.transfer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jf0.BtTransferListener;
import jf0.LocListener;
import jf0.LocTransferApi;
import jf0.LogSink;
import spi.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The relay found through the service registry hands data across once started, on its worker thread. */
@RunWith(RobolectricTestRunner.class)
public class LocTransferAdapterTest {

    /**
     * lines collects LogSink.log messages, and received records every Bluetooth-side callback in
     * arrival order.
     */
    private final List<String> lines = new ArrayList<>();
    private final List<Object> received = new ArrayList<>();

    private final BtTransferListener bt = new BtTransferListener() {
        @Override
        public void onStart() {
            received.add("start");
        }

        @Override
        public void onStop() {
            received.add("stop");
        }

        @Override
        public void onStateChanged(int state) {
            received.add(state);
        }

        @Override
        public void setLocData(int type, Map<String, String> params) {
            received.add(type);
            received.add(params);
        }
    };

    private final LogSink sink = new LogSink() {
        @Override
        public void log(String msg) {
            lines.add(msg);
        }

        @Override
        public void info(String msg) {
        }
    };

    /**
     * Work posted to the adapter's workerThread runs only when its looper is idled here.
     */
    private static void idle(LocTransferAdapter adapter) {
        shadowOf(adapter.workerThread.getLooper()).idle();
    }

    @Test
    public void startedRelayHandsLocationDataToTheBluetoothSide() {
        LocTransferApi api = Services.load(LocTransferApi.class).get();
        assertTrue(api instanceof LocTransferAdapter);
        LocTransferAdapter adapter = (LocTransferAdapter) api;
        Map<String, String> data = new HashMap<>();
        data.put("k", "v");

        api.start();
        // bt is registered after start(), yet it still receives "start" once the worker has been
        // idled.
        api.addBtListener(bt);
        api.setLocData(1, data);
        idle(adapter);

        assertEquals(List.of("start", 1, data), received);
        // The listener gets an equal but distinct copy of the map.
        assertNotSame(data, received.get(2));
        api.stop();
        idle(adapter);
        assertEquals("stop", received.get(3));
    }

    @Test
    public void bluetoothDataReachesTheLocationSide() {
        LocTransferAdapter adapter = new LocTransferAdapter();
        List<Object> got = new ArrayList<>();
        LocListener loc = (type, data) -> {
            got.add(type);
            got.add(data);
        };
        adapter.start();
        adapter.addLocListener(loc);
        // In the reverse direction, setBtData reaches the LocListener with type 2 and the map.
        adapter.setBtData(2, Map.of("a", "b"));
        idle(adapter);
        assertEquals(List.of(2, Map.of("a", "b")), got);
    }

    @Test
    public void dataBeforeStartIsDroppedAndLogged() {
        LocTransferAdapter adapter = new LocTransferAdapter();
        adapter.setLogSink(sink);
        adapter.addBtListener(bt);
        // Without start(), setLocData forwards nothing and logs the "service not running" line
        // once.
        adapter.setLocData(1, Map.of("k", "v"));
        idle(adapter);
        assertTrue(received.isEmpty());
        assertEquals(List.of("[LocTransfer] setLocDataInternal: service not running"), lines);
    }
}
