/*
 * Holds a process-wide engine flag that one side writes and others read. The fusion version is
 * read fresh from remote config on every call.
 */
package gnss;

import com.didi.flp.utils.ApolloProxy;

/** Whether the ESKF fusion engine is running, and the fusion version it runs with. */
public final class EskfUtils {
    /**
     * Volatile, so a read on any thread sees the last setEnabled; false until it is first set.
     */
    private static volatile boolean enabled;

    private EskfUtils() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Set by the VDR plugin when it starts and stops the engine. */
    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static int getVersion() {
        return ApolloProxy.getInstance().getConfig().fusionVersion;
    }
}
