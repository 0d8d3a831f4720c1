/*
 * Five static helpers, each a single call into android.util.Log. log uses the fixed tag at info
 * level; the others take the caller's tag and log at debug, info, warn or error.
 */
package logging;

import android.util.Log;

/** Static logging through android.util.Log: under the tag "LogUtil", or under the caller's tag at a level. */
public final class LogUtil {
    public static final String TAG = "LogUtil";

    private LogUtil() {
    }

    /**
     * String.valueOf in every method writes a null message as the text "null".
     */
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
