/*
 * Two static helpers that write to the Android log under the fixed tag "Logger": log at info level
 * and error at error level.
 */
package logging;

import android.util.Log;

/**
 * Static log lines of the executor tasks and the message dispatcher, written to android.util.Log.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
