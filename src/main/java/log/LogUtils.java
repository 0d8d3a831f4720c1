/*
 * Writes each hybrid-settings message at debug level under the caller's tag.
 */
package log;

import android.util.Log;

/** Debug log lines of the hybrid settings. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
