/*
 * Info-level logging under the fixed tag "Tracker"; the message is passed as given.
 */
package util;

import android.util.Log;

/** The tracker's log, written to android.util.Log. */
public final class TrackLogger {
    private static final String TAG = "Tracker";

    private TrackLogger() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
