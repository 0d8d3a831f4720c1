package util;

import android.util.Log;

/** Info logging of the domain service. */
public final class LogUtil2 {
    public static final String TAG = "DomainService";

    private LogUtil2() {
    }

    public static void info(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.i.
        Log.i(TAG, String.valueOf(msg));
    }
}
