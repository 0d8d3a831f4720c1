/*
 * Answers from a compile-time constant, so isOverseas is always false in this build.
 */
package app.config;

/** Where this build of the app runs. */
public final class AppEnvironment {
    /** This build is the domestic one. */
    private static final boolean OVERSEAS = false;

    private AppEnvironment() {
    }

    public static boolean isOverseas() {
        return OVERSEAS;
    }
}
