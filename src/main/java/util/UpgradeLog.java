/*
 * Logs at info level under whatever tag the caller passes.
 */
package util;

import android.util.Log;

/**
 * The upgrade module's log.
 */
public class UpgradeLog {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
