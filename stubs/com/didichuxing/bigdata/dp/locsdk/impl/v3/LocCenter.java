// Stand-in for the location SDK's location centre (com.didichuxing.bigdata.dp.locsdk.impl.v3.LocCenter): no
// fusion engine; it takes fixes from the system LocationManager (GPS and network providers) at the shortest
// interval its listeners want, stores each one and hands it to every enabled listener whose interval has
// passed. Without location permission its listeners get error 101.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocCenter {
    /** DIDILocation source of a system fix. */
    static final int SOURCE_SYSTEM = 1;

    private final Context context;
    private final boolean firstStart;
    private final boolean degrade;
    private final List<LocationListenerWrapper> wrappers = new CopyOnWriteArrayList<>();
    private final LocationManager locationManager;
    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onSystemLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private volatile DIDILocation lastLocation;
    private long requestedIntervalMs = -1;
    private int fixCount;
    private boolean destroyed;

    public LocCenter(Context context, boolean firstStart, boolean degrade) {
        this.context = context.getApplicationContext();
        this.firstStart = firstStart;
        this.degrade = degrade;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void start(LocationListenerWrapper wrapper) {
        destroyed = false;
        addListener(wrapper);
    }

    public synchronized void addListener(LocationListenerWrapper wrapper) {
        if (wrapper == null || destroyed) {
            return;
        }
        for (LocationListenerWrapper w : wrappers) {
            if (w.getListener() == wrapper.getListener()) {
                wrappers.remove(w);
            }
        }
        wrappers.add(wrapper);
        updateRequest();
    }

    public synchronized void removeListener(DIDILocationListener listener) {
        for (LocationListenerWrapper w : wrappers) {
            if (w.getListener() == listener) {
                wrappers.remove(w);
            }
        }
        updateRequest();
    }

    public int getListenerCount() {
        return wrappers.size();
    }

    public List<LocationListenerWrapper> getWrappers() {
        return new ArrayList<>(wrappers);
    }

    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    public String getStatusInfo() {
        return "listeners=" + wrappers.size() + ", intervalMs=" + requestedIntervalMs + ", fixes=" + fixCount
                + ", first=" + firstStart + ", degrade=" + degrade;
    }

    public synchronized void destroy() {
        destroyed = true;
        wrappers.clear();
        stopSystemUpdates();
    }

    /** Asks the system for fixes at the shortest interval among the enabled listeners, or stops asking. */
    private void updateRequest() {
        long interval = Long.MAX_VALUE;
        for (LocationListenerWrapper w : wrappers) {
            if (w.getOption() != null && w.getOption().isEnabled()) {
                interval = Math.min(interval, w.getOption().getIntervalMode().getIntervalMs());
            }
        }
        if (interval == Long.MAX_VALUE) {
            stopSystemUpdates();
            return;
        }
        if (interval == requestedIntervalMs || locationManager == null) {
            return;
        }
        stopSystemUpdates();
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, 0f, systemListener, Looper.getMainLooper());
                }
            }
            requestedIntervalMs = interval;
        } catch (SecurityException e) {
            LogHelper.logWarn("LocCenter: no location permission");
            ErrInfo errInfo = new ErrInfo(ErrInfo.ERR_CODE_101);
            errInfo.setErrMsg(ErrInfo.MSG_NO_PERMISSION);
            for (LocationListenerWrapper w : wrappers) {
                w.getListener().onLocationError(ErrInfo.ERR_CODE_101, errInfo);
            }
        }
    }

    private void stopSystemUpdates() {
        if (requestedIntervalMs >= 0 && locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
        requestedIntervalMs = -1;
    }

    /** Stores a system fix and hands it on. */
    void onSystemLocation(Location location) {
        if (location == null || destroyed) {
            return;
        }
        DIDILocation loc = DIDILocation.fromLocation(location, location.getProvider(), SOURCE_SYSTEM,
                System.currentTimeMillis());
        fixCount++;
        lastLocation = loc;
        LocationStorage.getInstance().setLastLocation(loc);
        LocationStorage.getInstance().setLocation(location.getProvider(), location);
        FilterJammerLocationStrategyInterceptor.getInstance(context).onLocation(loc);
        DIDILocationLowConfidenceHelper.getInstance().onLocation(loc);
        DIDIGpsStuckStatHelper.getInstance().onLocation(loc);
        long now = loc.getElapsedTime();
        for (LocationListenerWrapper w : wrappers) {
            if (w.getOption() == null || !w.getOption().isEnabled()) {
                continue;
            }
            long interval = w.getOption().getIntervalMode().getIntervalMs();
            if (w.lastDeliveredElapsed >= 0 && now - w.lastDeliveredElapsed < interval) {
                continue;
            }
            w.lastDeliveredElapsed = now;
            if (w.getListener() == Config.navListener) {
                LocOutToNavOmegaUtils.record();
            }
            w.getListener().onLocationChanged(loc);
        }
    }
}
