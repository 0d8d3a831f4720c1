// Stand-in for the navigation SDK's clock helper (com.didi.hawaii.utils.HWSystem).
package com.didi.hawaii.utils;

public final class HWSystem {
    private HWSystem() {
    }

    /** Wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
