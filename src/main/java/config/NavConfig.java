/*
 * Mutable static switches with no locking; routeEnabled starts true and navVersion starts at 0
 * until some caller sets them.
 */
package config;

/** The navigation SDK's settings shared by its parts. */
public final class NavConfig {
    public static boolean routeEnabled = true;
    public static int navVersion;

    private NavConfig() {
    }
}
