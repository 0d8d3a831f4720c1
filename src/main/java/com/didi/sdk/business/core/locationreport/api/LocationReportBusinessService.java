/*
 * Gives callers one shared entry point to the location-report API. It looks up an implementation
 * through ProviderLoader once, when the singleton is built, and passes every call straight to it.
 * When that lookup yields null, every method does nothing and getListeners returns null, so
 * callers must handle that.
 */
package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.util.List;

public final class LocationReportBusinessService implements LocationReportBusinessServiceProvider {

    public static final LocationReportBusinessService getInstance() {
        return Singleton.instance;
    }

    /**
     * The instance is created the first time getInstance touches this holder. JVM class
     * initialization makes that creation happen only once, even across threads.
     */
    public static final class Singleton {
        public static final LocationReportBusinessService instance = new LocationReportBusinessService(null);

        private Singleton() {}
    }

    /**
     * Field initializers run before the constructor body, so the lookup happens while the
     * singleton is built and is never repeated afterwards.
     */
    public final LocationReportBusinessServiceProvider provider = (LocationReportBusinessServiceProvider)
            loader.ProviderLoader.load(LocationReportBusinessServiceProvider.class).get();

    /**
     * The token argument is ignored, and the holder passes null.
     */
    public LocationReportBusinessService(SingletonToken token) {
        this();
    }

    private LocationReportBusinessService() {}

    @Override
    public final void init() {
        if (provider != null) {
            provider.init();
        }
    }

    @Override
    public final void startReporting() {
        if (provider != null) {
            provider.startReporting();
        }
    }

    @Override
    public final void addListener(IReportListener listener) {
        if (provider != null) {
            provider.addListener(listener);
        }
    }

    @Override
    public final void removeListener(IReportListener listener) {
        if (provider != null) {
            provider.removeListener(listener);
        }
    }

    @Override
    public final void stopReporting() {
        if (provider != null) {
            provider.stopReporting();
        }
    }

    @Override
    public final void instantUpload() {
        if (provider != null) {
            provider.instantUpload();
        }
    }

    @Override
    public final void setCurrentOrder(FilterOrderI order) {
        if (provider != null) {
            provider.setCurrentOrder(order);
        }
    }

    @Override
    public final List<IReportListener> getListeners() {
        if (provider != null) {
            return provider.getListeners();
        }
        // Returns null rather than an empty list when no provider was found.
        return null;
    }

    @Override
    public final void updateStatus(int status) {
        if (provider != null) {
            provider.updateStatus(status);
        }
    }

    @Override
    public final void clearLocations() {
        if (provider != null) {
            provider.clearLocations();
        }
    }
}
