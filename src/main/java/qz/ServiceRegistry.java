/*
 * A static pass-through: load hands the service class to Services.load and returns that result
 * unchanged.
 */
package qz;

import spi.Services;

/**
 * Lookup name of the program's service registry; see spi.Services.
 */
public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static <T> Services<T> load(Class<T> service) {
        return Services.load(service);
    }
}
