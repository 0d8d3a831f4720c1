/*
 * One shared instance that writes each voice-assistant message at debug level under the given tag,
 * passing the message through unchanged.
 */
package logging;

import android.util.Log;

/** The voice assistant's debug log, written to android.util.Log under each caller's tag. */
public final class DebugLogger {
    private static final DebugLogger INSTANCE = new DebugLogger();

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
