/*
 * A single volatile static slot: register replaces any earlier value, and get returns null until
 * register has been called.
 */
package netdeps;

/**
 * Holds the dependencies that the app registered for the new request stack.
 */
public final class NetDependencies {
    private static volatile DownloadTask sDependencies;

    private NetDependencies() {
    }

    public static void register(DownloadTask dependencies) {
        sDependencies = dependencies;
    }

    public static DownloadTask get() {
        return sDependencies;
    }
}
