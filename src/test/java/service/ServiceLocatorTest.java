/*
 * Checks that ServiceLocator asks the bundle set on AppHost for its BundleContext, looks up a
 * ServiceReference by class, and returns the service behind it. The OSGi interfaces are faked with
 * JDK dynamic proxies that answer by method name, and tearDown clears the bundle so that no test
 * inherits another's.
 */
package service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import java.lang.reflect.Proxy;

import host.AppHost;

/** Services come from the bundle the host runs the app in; without one there are none. */
public class ServiceLocatorTest {

    @After
    public void tearDown() {
        AppHost.getInstance().setBundle(null);
    }

    @Test
    public void noBundleGivesNoService() {
        assertNull(ServiceLocator.getService(Runnable.class));
    }

    @Test
    public void registeredServiceIsFound() {
        Runnable service = () -> { };
        // The reference only needs an identity to compare against, so its proxy answers null to
        // every call.
        ServiceReference<?> ref = proxy(ServiceReference.class, null);
        BundleContext context = proxy(BundleContext.class, (name, args) -> {
            if (name.equals("getServiceReference") && args[0] == Runnable.class) {
                return ref;
            }
            return name.equals("getService") && args[0] == ref ? service : null;
        });
        AppHost.getInstance().setBundle(proxy(Bundle.class, (name, args) -> name.equals("getBundleContext") ? context : null));
        assertSame(service, ServiceLocator.getService(Runnable.class));
    }

    interface Answer {
        Object answer(String name, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        // A null Answer makes every method return null, which fits only methods with object return
        // types.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> answer == null ? null : answer.answer(m.getName(), a));
    }
}
