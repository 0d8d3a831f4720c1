/*
 * Holds NAT64 mapping settings in volatile fields, each readable from any thread without locking.
 * Instances come only from create(), and each is independent. apply() marks an instance as in
 * force and logs its prefix, and nothing in this class clears that mark. isEnabled combines the
 * mark with the switch that Nat64Settings reports, while every getter returns the latest set value
 * whether or not apply has run.
 */
package teemo.nat64;

import android.util.Log;

/**
 * The NAT64 mapping in force: the /96 prefix that IPv4 addresses are synthesized into and how the
 * mapping behaves. Setters stage values; {@link #apply()} puts the config in force.
 */
public final class Nat64Config {

    private static final String TAG = "Nat64";
    /** The well-known IPv4 address (RFC 7050) whose synthesized form shows the prefix. */
    private static final String WELL_KNOWN_IPV4 = "192.0.0.170";

    private volatile boolean applied;
    private volatile boolean verbose;
    private volatile boolean cacheEnabled;
    private volatile boolean strict;
    private volatile boolean fallbackEnabled;
    private volatile String prefix = "";
    private volatile int retryCount;

    private Nat64Config() {
    }

    public static Nat64Config create() {
        return new Nat64Config();
    }

    /** True once applied while NAT64 is switched on. */
    public boolean isEnabled() {
        return applied && Nat64Settings.isNat64Enabled();
    }

    public void apply() {
        // The log reads prefix after the flag is set, so call setPrefix first if the message
        // should show the new value; Nat64Reporter does so.
        applied = true;
        log("applied prefix " + prefix);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        // Null becomes empty, so prefix is never null and the isEmpty tests below cannot throw.
        this.prefix = prefix == null ? "" : prefix;
    }

    /** The IPv4 address the prefix is checked with, null without a prefix. */
    public String ipv4Address() {
        // Both address methods answer null together and non-null together, since both test the
        // same prefix.
        return prefix.isEmpty() ? null : WELL_KNOWN_IPV4;
    }

    /** The IPv6 prefix, null when none is set. */
    public String ipv6Address() {
        return prefix.isEmpty() ? null : prefix;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        // Kept as given, including zero or negative values.
        this.retryCount = retryCount;
    }

    /** Writes the message to the Android log when verbose. */
    public void log(String msg) {
        // Quiet by default, since verbose starts false.
        if (verbose) {
            Log.d(TAG, msg);
        }
    }
}
