/*
 * Wraps the first provider that Services finds, so a caller holds one resolved instance rather
 * than a lookup to repeat.
 */
package servicelookup;

import spi.Services;

/**
 * Lookup name of the program's service registry (see spi.Services): find(Class) gives the manager of
 * the first registered provider of a service, or null when none is registered.
 */
public final class ServiceManager<T> {
    private final T provider;

    private ServiceManager(T provider) {
        this.provider = provider;
    }

    public static <T> ServiceManager<T> find(Class<T> service) {
        // Only the first listed name is created. A failure to create it reaches the caller from
        // here as a ServiceConfigurationError.
        T provider = Services.load(service).get();
        return provider == null ? null : new ServiceManager<>(provider);
    }

    public T get() {
        return provider;
    }
}
