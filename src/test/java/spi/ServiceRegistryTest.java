/*
 * Checks that the program's several service lookup entry points all resolve to the same providers,
 * driven by ServiceLoader-style registration lists under META-INF/services. Single-provider
 * lookups return a holder whose get() gives the provider, and iterable lookups are reduced to one
 * element with only(). The last test walks every list file, loads its providers and checks that
 * each carries one of the provider annotations naming that service, as recognised by declares().
 */
package spi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ralbera.StateDetectorApi;

import com.didi.sdk.business.api.ISecurityReportService;
import com.didi.unifylogin.api.LoginStoreApi;
import com.didi.unifylogin.api.OneLoginFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import domain.service.DomainServiceManager;
import domain.service.GlobalApiDomainService;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import security.SecurityReportService;

/** The one service registry: every lookup name finds the providers that the registration lists name. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    /**
     * Returns the single element and fails if a second one exists; an empty iterable makes next()
     * throw NoSuchElementException.
     */
    private static <T> T only(Iterable<T> services) {
        Iterator<T> it = services.iterator();
        T first = it.next();
        assertFalse(it.hasNext());
        return first;
    }

    @Test
    public void everyLookupNameFindsTheSameAnnotatedProvider() {
        ISecurityReportService provider = qz.ServiceRegistry.load(ISecurityReportService.class).get();
        assertTrue(provider instanceof SecurityReportService);
        // assertSame requires every entry point to return the same instance, not merely an object
        // of the same class.
        assertSame(provider, loader.ProviderLoader.load(ISecurityReportService.class).get());
        assertSame(provider, Services.load(ISecurityReportService.class).get());
        assertSame(provider, servicelookup.ServiceManager.find(ISecurityReportService.class).get());
        assertSame(provider, only(registry.ServiceRegistry.getServices(ISecurityReportService.class)));
        assertSame(provider, only(serviceloader.ServiceRegistry.load(ISecurityReportService.class)));
        assertSame(provider, only(serviceloader.ServiceLoaders.load(ISecurityReportService.class)));
    }

    @Test
    public void appStartKeysTheDomainProviderByItsAlias() {
        assertTrue(DomainServiceManager.getInstance().services.get("globalapi") instanceof GlobalApiDomainService);
    }

    @Test
    public void loginFacadeFindsTheStoreProvider() {
        assertTrue(OneLoginFacade.getStoreApi() instanceof LoginStoreApi);
    }

    @Test
    public void serviceWithoutProviderGivesNothing() {
        assertNull(qz.ServiceRegistry.load(StateDetectorApi.class).get());
        // Unlike the find call in the first test, find itself is expected to return null for a
        // service with no provider, rather than a holder.
        assertNull(servicelookup.ServiceManager.find(StateDetectorApi.class));
        assertFalse(registry.ServiceRegistry.getServices(StateDetectorApi.class).iterator().hasNext());
    }

    /** Each listed class is in the build, implements its service and is marked a provider of it. */
    @Test
    public void everyRegisteredProviderLoadsAndIsAnnotatedForItsService() throws Exception {
        // The list directory is found through one known list file. File(URI) accepts only file:
        // URIs, so this needs the test resources unpacked on disk rather than inside a jar.
        File[] lists = new File(getClass().getClassLoader()
                .getResource("META-INF/services/" + ISecurityReportService.class.getName()).toURI())
                .getParentFile().listFiles();
        int checked = 0;
        for (File list : lists) {
            // Each list file is named after a fully qualified service name. A listed service that
            // is missing from the build throws ClassNotFoundException and fails the test.
            Class<?> service = Class.forName(list.getName());
            for (Object provider : Services.load(service)) {
                assertTrue(list.getName() + ": " + provider.getClass(), declares(provider.getClass(), service));
                checked++;
            }
        }
        // The total provider count is compared with the number of list files, so a directory whose
        // lists load nothing fails here.
        assertTrue(checked >= lists.length);
    }

    /**
     * Returns true when any recognised provider annotation on the class names the service in its
     * value array. Annotations of other types are skipped, and only annotations that
     * getAnnotations returns at runtime are seen.
     */
    private static boolean declares(Class<?> cls, Class<?> service) {
        for (Annotation a : cls.getAnnotations()) {
            List<Class<?>> named;
            if (a instanceof ServiceProvider) {
                named = Arrays.asList(((ServiceProvider) a).value());
            } else if (a instanceof rz.ServiceProvider) {
                named = Arrays.<Class<?>>asList(((rz.ServiceProvider) a).value());
            } else if (a instanceof rz.ProvidesService) {
                named = Arrays.<Class<?>>asList(((rz.ProvidesService) a).value());
            } else if (a instanceof serviceannotation.ServiceImpl) {
                named = Arrays.<Class<?>>asList(((serviceannotation.ServiceImpl) a).value());
            } else if (a instanceof serviceannotation.ServiceAlias) {
                named = Arrays.<Class<?>>asList(((serviceannotation.ServiceAlias) a).value());
            } else {
                continue;
            }
            if (named.contains(service)) {
                return true;
            }
        }
        return false;
    }
}
