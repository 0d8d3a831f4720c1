/*
 * Can't be instantiated; logError writes the message at error level under the caller's tag.
 */
package qd0;

import android.util.Log;

/** The POI selection's log: errors go to the Android log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
