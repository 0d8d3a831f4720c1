// Stand-in for the outside common util library's main-thread helper (com.didi.sdk.util, obfuscated name): runs
// work on the main looper.
package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

public final class ninetythreexookkpcz_2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ninetythreexookkpcz_2() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Obfuscated name of {@link #postDelayed(Runnable, long)}. */
    public static void ninetythreelgkjhyln(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }
}
