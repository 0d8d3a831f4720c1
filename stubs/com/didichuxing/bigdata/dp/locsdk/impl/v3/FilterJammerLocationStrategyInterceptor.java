// Stand-in for the location SDK's drift filter (com.didichuxing.bigdata.dp.locsdk.impl.v3): a fix that jumps
// from the previous one faster than a car can drive is taken as drift (jamming or spoofing).
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

public class FilterJammerLocationStrategyInterceptor {
    /** m/s; about 250 km/h. */
    static final double MAX_PLAUSIBLE_SPEED = 70.0;
    private static volatile FilterJammerLocationStrategyInterceptor instance;

    private DIDILocation previous;
    private volatile boolean drifting;

    public static FilterJammerLocationStrategyInterceptor getInstance(Context context) {
        if (instance == null) {
            synchronized (FilterJammerLocationStrategyInterceptor.class) {
                if (instance == null) {
                    instance = new FilterJammerLocationStrategyInterceptor();
                }
            }
        }
        return instance;
    }

    /** Judges each new fix against the one before it. */
    public synchronized void onLocation(DIDILocation location) {
        if (location == null) {
            return;
        }
        if (previous != null) {
            long dtMs = location.getElapsedTime() - previous.getElapsedTime();
            double dist = EvilTransform.calculateDistance(previous.getLatitude(), previous.getLongitude(),
                    location.getLatitude(), location.getLongitude());
            drifting = dtMs > 0 && dist / (dtMs / 1000.0) > MAX_PLAUSIBLE_SPEED;
        }
        previous = location;
    }

    public boolean isDrifting() {
        return drifting;
    }
}
