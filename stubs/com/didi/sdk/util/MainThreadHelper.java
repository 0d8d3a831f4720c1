// Stand-in for the outside common util library's main-thread helper (com.didi.sdk.util.MainThreadHelper): runs
// work on the main looper.
package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadHelper() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
