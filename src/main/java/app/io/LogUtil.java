/*
 * Sends error messages to the Android log under the fixed tag LogUtil.
 */
package app.io;

import android.util.Log;

/** Error log of the io and transaction helpers. */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
