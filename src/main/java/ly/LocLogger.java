/*
 * One shared, eagerly created logger that writes every message at info level under the fixed tag
 * "LocLogger".
 */
package ly;

import android.util.Log;

/**
 * The location module's log.
 */
public class LocLogger {
    private static final LocLogger INSTANCE = new LocLogger();

    public static LocLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i("LocLogger", msg);
    }
}
