/*
 * One shared instance writes GNSS messages to the Android log under the tag GnssLog, at info or
 * warn level.
 */
package gnss;

import android.util.Log;

/** The GNSS module's log: every line goes to the Android log under one tag. */
public final class LogManager {
    public static final String TAG = "GnssLog";

    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        // String.valueOf writes a null message as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public void logWarn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
