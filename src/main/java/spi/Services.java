/*
 * Resolves a service interface to its providers. It reads every registration file named after the
 * interface from the class loader, then creates each listed class by reflection only when it is
 * reached. load reads the names eagerly and fixes them for that Services object, while get and
 * iteration create or reuse instances on demand. The INSTANCES map is shared by all lookups and
 * keyed by provider class, which is what gives one class a single object across interfaces. Every
 * failure surfaces as ServiceConfigurationError.
 */
package spi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

/**
 * The program's one service registry. Every lookup name (qz.ServiceRegistry, loader.ProviderLoader,
 * registry.ServiceRegistry, serviceloader.ServiceRegistry, serviceloader.ServiceLoaders,
 * servicelookup.ServiceManager) comes here.
 *
 * Providers are the classes annotated with spi.ServiceProvider, rz.ServiceProvider,
 * rz.ProvidesService, serviceannotation.ServiceImpl or serviceannotation.ServiceAlias. Each is
 * registered by a line with its class name in META-INF/services/&lt;interface name&gt;
 * (src/main/resources), and is created on the first lookup that reaches it, once: every lookup of
 * any interface it is listed under gets the same instance.
 */
public final class Services<T> implements Iterable<T> {

    private static final String PREFIX = "META-INF/services/";

    /**
     * Guarded by its own monitor in provider() and never cleared, so once created a provider stays
     * for the life of the process.
     */
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private final Class<T> service;
    private final List<String> names;

    private Services(Class<T> service, List<String> names) {
        this.service = service;
        this.names = names;
    }

    /**
     * Each call rereads the lists. An empty result is not an error: it yields no providers, and
     * get() returns null.
     */
    public static <T> Services<T> load(Class<T> service) {
        return new Services<>(service, readNames(service));
    }

    /**
     * The first registered provider, or null when none is registered.
     */
    public T get() {
        return names.isEmpty() ? null : provider(names.get(0));
    }

    @Override
    public Iterator<T> iterator() {
        final Iterator<String> it = names.iterator();
        // Lazy: each next() creates or reuses only the provider it returns. Stopping early leaves
        // later providers uncreated, and a bad entry throws only when reached.
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                return provider(it.next());
            }
        };
    }

    private T provider(String name) {
        ClassLoader loader = classLoader(service);
        try {
            // Passing false delays static initialisers until the constructor call below, and skips
            // them entirely when the subtype check fails.
            Class<?> cls = Class.forName(name, false, loader);
            // A listed class that doesn't implement the service fails here, before anything is
            // created or cached.
            if (!service.isAssignableFrom(cls)) {
                throw new ServiceConfigurationError(service.getName() + ": " + name + " is not a subtype");
            }
            // The check and the creation share one lock, so two threads asking at once still get a
            // single instance. The constructor runs while the lock is held.
            synchronized (INSTANCES) {
                Object instance = INSTANCES.get(cls);
                if (instance == null) {
                    // Needs a no-argument constructor reachable from here. A private one is found,
                    // but calling it fails with IllegalAccessException, which is reported below.
                    instance = cls.getDeclaredConstructor().newInstance();
                    INSTANCES.put(cls, instance);
                }
                // The cache is keyed by class, not by service: a class listed under interfaces A
                // and B is built once, and the same object is cast for both.
                return service.cast(instance);
            }
        } catch (ReflectiveOperationException e) {
            // Covers a missing class, no no-argument constructor, an inaccessible constructor, or
            // a constructor that throws; the cause is kept.
            throw new ServiceConfigurationError(service.getName() + ": provider " + name + " could not be created", e);
        }
    }

    private static ClassLoader classLoader(Class<?> service) {
        // Classes from the bootstrap loader report null, so such interfaces fall back to the
        // loader that loaded Services.
        ClassLoader loader = service.getClassLoader();
        return loader != null ? loader : Services.class.getClassLoader();
    }

    private static List<String> readNames(Class<?> service) {
        List<String> names = new ArrayList<>();
        try {
            // Returns every matching file on the class path, for example one per library, so
            // providers from all of them are merged in loader order.
            Enumeration<URL> urls = classLoader(service).getResources(PREFIX + service.getName());
            for (URL url : Collections.list(urls)) {
                try (InputStream in = url.openStream();
                     BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line holds a class name with an optional '#' comment. "  a.b.Impl
                        // # main" gives "a.b.Impl", and a line holding only a comment or spaces is
                        // skipped.
                        int comment = line.indexOf('#');
                        String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
                        // A duplicate within or across files keeps its first position, so the
                        // order of first appearance decides which provider get() returns.
                        if (!name.isEmpty() && !names.contains(name)) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // One unreadable file aborts the whole lookup, and names already read from earlier
            // files are discarded.
            throw new ServiceConfigurationError(service.getName() + ": registration list could not be read", e);
        }
        return names;
    }
}
