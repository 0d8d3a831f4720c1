/*
 * Holds the NAT64 switches and the probe timeout as static volatile fields with plain getters and
 * setters, so a value written on one thread is seen by readers on any other. Nothing is validated.
 * Every switch reads false and the timeout reads 0 until a setter runs, and a later set simply
 * overwrites the earlier value.
 */
package teemo.nat64;

/** Process-wide NAT64 switches and the probe timeout, set once at start. */
public final class Nat64Settings {

    /**
     * Teemo reads this as the IPv6-only check switch.
     */
    private static volatile boolean nat64Enabled;
    private static volatile boolean probeEnabled;
    private static volatile boolean mobileEnabled;
    private static volatile boolean autoPrefixEnabled;
    private static volatile long timeoutMillis;

    private Nat64Settings() {
    }

    public static boolean isNat64Enabled() {
        return nat64Enabled;
    }

    public static void setNat64Enabled(boolean enabled) {
        nat64Enabled = enabled;
    }

    public static boolean isProbeEnabled() {
        return probeEnabled;
    }

    public static void setProbeEnabled(boolean enabled) {
        probeEnabled = enabled;
    }

    public static boolean isMobileEnabled() {
        return mobileEnabled;
    }

    public static void setMobileEnabled(boolean enabled) {
        mobileEnabled = enabled;
    }

    public static boolean isAutoPrefixEnabled() {
        return autoPrefixEnabled;
    }

    public static void setAutoPrefixEnabled(boolean enabled) {
        autoPrefixEnabled = enabled;
    }

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }

    public static void setTimeoutMillis(long millis) {
        timeoutMillis = millis;
    }
}
