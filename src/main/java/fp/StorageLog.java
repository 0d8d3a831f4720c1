/*
 * Writes storage errors to the Android error log, adding the prefix "[system] " when systemLog is
 * true.
 */
package fp;

import android.util.Log;

/**
 * Error log of the storage layer.
 */
public final class StorageLog {
    private StorageLog() {
    }

    public static void logError(String tag, String msg, Throwable e, boolean systemLog) {
        Log.e(tag, (systemLog ? "[system] " : "") + msg, e);
    }
}
