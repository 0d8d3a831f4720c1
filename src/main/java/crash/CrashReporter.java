/*
 * Writes a caught throwable, with its stack trace, to the error log under the NavCrash tag and
 * does nothing else.
 */
package crash;

import android.util.Log;

/** Reports an error that the navigation SDK caught and went on after: to the Android log. */
public final class CrashReporter {
    private static final String TAG = "NavCrash";

    private CrashReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "caught", throwable);
    }
}
