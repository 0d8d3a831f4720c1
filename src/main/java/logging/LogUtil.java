package logging;

import android.util.Log;

/** Static logging through android.util.Log, under the tag "LogUtil". */
public final class LogUtil {
    public static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
