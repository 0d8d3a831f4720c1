/*
 * Forwards to Services.load but returns a plain Iterable, so callers can iterate but cannot call
 * get().
 */
package serviceloader;

import spi.Services;

/**
 * Lookup name of the program's service registry; see spi.Services.
 */
public final class ServiceLoaders {
    private ServiceLoaders() {
    }

    public static <T> Iterable<T> load(Class<T> service) {
        return Services.load(service);
    }
}
