// Stand-in for the outside pay SDK (com.kf.universal.base.log.LogUtil): writes to android.util.Log.
package com.kf.universal.base.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs at info level (the SDK also keeps these in its file log). */
    public static void fi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
