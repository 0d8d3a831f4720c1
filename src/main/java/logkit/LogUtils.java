/*
 * Writes info lines to the Android log, and String.valueOf turns a null message into the text
 * "null".
 */
package logkit;

import android.util.Log;

/** Tagged info lines, written to the Android log. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
