/*
 * Writes a message at info level under the caller's tag, with null written as "null".
 */
package ig;

import android.util.Log;

/** Tagged info logging. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
