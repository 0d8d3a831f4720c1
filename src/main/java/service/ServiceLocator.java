/*
 * Looks up a service by its class in the OSGi bundle context of the host's bundle. It returns null
 * when the bundle, its context or a registered service reference is missing.
 */
package service;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import host.AppHost;

public final class ServiceLocator {
    public static final <T> T getService(Class<T> cls) {
        BundleContext bundleContext;
        ServiceReference<T> serviceReference;
        Bundle bundle = AppHost.getInstance().getBundle();
        if (bundle != null && (bundleContext = bundle.getBundleContext()) != null && (serviceReference = bundleContext.getServiceReference(cls)) != null) {
            return (T) bundleContext.getService(serviceReference);
        }
        return null;
    }
}
