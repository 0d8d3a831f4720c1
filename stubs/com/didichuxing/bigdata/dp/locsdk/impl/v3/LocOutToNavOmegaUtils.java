// Stand-in for the location SDK's navigation-output statistics (com.didichuxing.bigdata.dp.locsdk.impl.v3):
// counts the fixes handed to the navigation listener; report() records the count in the log.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.LogHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class LocOutToNavOmegaUtils {
    private static final AtomicInteger NAV_FIXES = new AtomicInteger();

    private LocOutToNavOmegaUtils() {
    }

    public static void record() {
        NAV_FIXES.incrementAndGet();
    }

    public static void report() {
        LogHelper.write("loc_out_to_nav fixes=" + NAV_FIXES.get());
    }

    public static void clear() {
        NAV_FIXES.set(0);
    }
}
