/*
 * Writes a flow's trace lines at debug level, and String.valueOf turns a null message into the
 * text "null".
 */
package logkit;

import android.util.Log;

/** Tagged trace lines of a flow, written to the Android log at debug level. */
public final class TraceLogger {

    private TraceLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
