/*
 * Keeps the navigation SDK's key and log path as volatile statics, so a value set on any thread is
 * seen by all.
 */
package logging;

/** Where the navigation SDK writes its log, and the key its log lines carry. */
public final class NavLog {
    private static volatile String sdkKey;
    private static volatile String logPath;

    private NavLog() {
    }

    public static void setSdkKey(String key) {
        sdkKey = key;
    }

    public static void setLogPath(String path) {
        logPath = path;
    }
}
