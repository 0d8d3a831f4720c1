/*
 * Forwards location-report calls to the CollectLocationInfoManager singleton and TrackManager,
 * keeps the registered report listeners in a concurrent set, and gives the module static log
 * helpers. Each gated method reads the switch config again on every call, and nothing is cached
 * here, so turning the switch on or off takes effect at the next call. Callers get the listeners
 * only as a copied list, so the set itself changes only through add and remove.
 */
package com.didi.sdk.business.core.locationreport;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.BusinessConfigService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.TrackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import spi.ServiceProvider;

/**
 * Registered as the provider for this interface. Except init, stopReporting and listener handling,
 * every call goes through only while the switch config is enabled; otherwise it silently does nothing.
 */
@ServiceProvider(LocationReportBusinessServiceProvider.class)
public class LocationReportBusinessServiceProviderImpl implements LocationReportBusinessServiceProvider {

    /**
     * Backed by a ConcurrentHashMap, so adds, removes and copies can run on different threads.
     * Adding the same listener twice keeps one entry, and a null listener throws
     * NullPointerException on add or remove.
     */
    public Set<IReportListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public void init() {
        // TrackManager.init runs whatever the switch says.
        TrackManager.init();
    }

    @Override
    public void startReporting() {
        if (BusinessConfigService.getInstance().getSwitchConfig().isEnabled()) {
            CollectLocationInfoManager.getInstance().startUpload();
        }
    }

    @Override
    public void addListener(IReportListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(IReportListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void stopReporting() {
        // Not gated by the switch, so reporting started while it was on stops after it is turned off.
        CollectLocationInfoManager.getInstance().stopReporting();
    }

    @Override
    public void instantUpload() {
        if (BusinessConfigService.getInstance().getSwitchConfig().isEnabled()) {
            CollectLocationInfoManager.getInstance().instantUpload();
        }
    }

    @Override
    public void setCurrentOrder(@Nullable FilterOrderI order) {
        if (BusinessConfigService.getInstance().getSwitchConfig().isEnabled()) {
            CollectLocationInfoManager.getInstance().setCurrentOrder(order);
        }
    }

    @Override
    public List<IReportListener> getListeners() {
        // This is a copy taken at this moment. Later adds or removes don't change it, and edits to
        // it don't reach the set.
        return new ArrayList<>(listeners);
    }

    @Override
    public void updateStatus(int status) {
        if (BusinessConfigService.getInstance().getSwitchConfig().isEnabled()) {
            CollectLocationInfoManager.getInstance().onBusinessStatusChanged(status);
        }
    }

    @Override
    public void clearLocations() {
        if (BusinessConfigService.getInstance().getSwitchConfig().isEnabled()) {
            CollectLocationInfoManager.getInstance().clearLocations();
        }
    }

    public static void logService(String tag, String msg) {
        LogService.getLogger().info(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        LogService.getLogger().error(tag, msg, tr);
    }

    /**
     * Same as logService, but with the fixed tag loc-report.
     */
    public static void logReport(String msg) {
        LogService.getLogger().info("loc-report", msg);
    }

}
