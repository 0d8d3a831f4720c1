// Stand-in for the location SDK's GPS-stuck statistics (com.didichuxing.bigdata.dp.locsdk.impl.v3): between
// start() and stop() it counts GPS fixes that repeat the previous position, and logs the count at stop().
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LogHelper;

public class DIDIGpsStuckStatHelper {
    private static final DIDIGpsStuckStatHelper INSTANCE = new DIDIGpsStuckStatHelper();

    private boolean running;
    private DIDILocation previous;
    private int fixes;
    private int stuckFixes;

    public static DIDIGpsStuckStatHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        running = true;
        previous = null;
        fixes = 0;
        stuckFixes = 0;
    }

    public synchronized void onLocation(DIDILocation location) {
        if (!running || location == null || !"gps".equals(location.getProvider())) {
            return;
        }
        fixes++;
        if (previous != null && previous.getLatitude() == location.getLatitude()
                && previous.getLongitude() == location.getLongitude()) {
            stuckFixes++;
        }
        previous = location;
    }

    public synchronized void stop() {
        if (running) {
            LogHelper.write("gps stuck stat: " + stuckFixes + " of " + fixes + " gps fixes repeated the last position");
        }
        running = false;
    }
}
