// Stand-in for the outside transfer library's log (com.anbase.downup.FLog): writes to android.util.Log.
package com.anbase.downup;

import android.util.Log;

public final class FLog {

    private FLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
