// Stand-in for the location SDK's analytics helper (com.didichuxing.bigdata.dp.locsdk.OmegaUtils): samples
// events and records network-state reports in the log.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.util.Log;

import java.util.Random;

public final class OmegaUtils {
    private static final Random RANDOM = new Random();

    private OmegaUtils() {
    }

    /** True for about `rate` (0 to 1) of the calls. */
    public static boolean hitSampling(double rate) {
        return rate > 0 && RANDOM.nextDouble() < rate;
    }

    public static void reportNetworkState(boolean online, String message, String bizState, Context context) {
        Log.i("locsdk_omega", "network_state online=" + online + " msg=" + message + " biz=" + bizState);
    }
}
