/*
 * Forwards load directly to Services.load and adds nothing.
 */
package loader;

import spi.Services;

/**
 * Lookup name of the program's service registry; see spi.Services.
 */
public final class ProviderLoader {
    private ProviderLoader() {
    }

    public static <T> Services<T> load(Class<T> service) {
        return Services.load(service);
    }
}
