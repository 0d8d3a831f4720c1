/*
 * Static helper that sends storage messages to the Android log. The flag alone picks the level;
 * tag and message pass through unchanged.
 */
package storagelog;

import android.util.Log;

/**
 * Log of the storage layer; a system log goes out at info level, any other at debug level.
 */
public final class StorageLogger {
    private StorageLogger() {
    }

    public static void log(String tag, String msg, boolean systemLog) {
        if (systemLog) {
            Log.i(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
