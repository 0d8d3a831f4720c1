// Stand-in for the navigation SDK's log facade (com.didi.hawaii.log.HWLog): the SDK itself can't be had.
package com.didi.hawaii.log;

import android.util.Log;

public final class HWLog {
    private static volatile Object logger;

    private HWLog() {
    }

    /** Keeps the app's navigation logger; typed loosely so that any logger the app hands over fits. */
    public static void setLogger(Object navLogger) {
        logger = navLogger;
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** level 1 is debug; other levels go out as info. */
    public static void log(int level, String tag, String msg) {
        if (level == 1) {
            Log.d(tag, String.valueOf(msg));
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void write(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
