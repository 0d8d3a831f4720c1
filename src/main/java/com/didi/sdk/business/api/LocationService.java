/*
 * Holds the latest fix and city id in volatile fields, written by updateLocation and updateCityId
 * and read from any thread by the getters. updateLocation stores the fix before calling each
 * listener synchronously on the caller's thread, so a listener that reads getLocation sees the new
 * fix. Listeners live in a copy-on-write list, so adding or removing one during a callback does
 * not affect the loop already running.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host side of location: keeps the last location and the current city that the location
 * engine reports through {@link #updateLocation(LocationInfo)} and {@link #updateCityId(String)},
 * and hands each new location to the listeners.
 */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    /** Receives each new location. */
    public interface LocationListener {
        void onLocationChanged(LocationInfo location);
    }

    /** A listener that ignores locations; subclasses override what they need. */
    public static class LocationListenerAdapter implements LocationListener {
        @Override
        public void onLocationChanged(LocationInfo location) {
        }
    }

    /** One location fix. */
    public static final class LocationInfo {
        public static final String PROVIDER_GPS = "gps";

        private final double latitude;
        private final double longitude;
        private final String provider;
        private final long time;

        public LocationInfo(double latitude, double longitude, String provider, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.provider = provider;
            this.time = time;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getProvider() {
            return provider;
        }

        public long getTime() {
            return time;
        }

        /** True when the fix came from the GPS provider. */
        public boolean isGps() {
            return PROVIDER_GPS.equals(provider);
        }
    }

    /**
     * Copy-on-write: the loop in updateLocation walks a snapshot, so changes made during a
     * callback take effect from the next fix.
     */
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationInfo last;
    /**
     * Starts empty and is never null, because updateCityId maps null to the empty string.
     */
    private volatile String cityId = "";

    /**
     * Package-private, so code outside this package reaches the service only through getInstance.
     */
    LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void updateLocation(LocationInfo location) {
        // A null fix is dropped without notifying anyone, so the previous location stays current.
        if (location == null) {
            return;
        }
        last = location;
        for (LocationListener l : listeners) {
            l.onLocationChanged(location);
        }
    }

    public void updateCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }

    /** The last location, or null before the first fix. */
    public LocationInfo getLocation() {
        return last;
    }

    public double getLatitude() {
        // Reads the field once into a local so a concurrent update cannot swap it between the null
        // check and the read. Latitude and longitude fetched by separate calls may still come from
        // different fixes, while getLocation gives a matching pair.
        final LocationInfo l = last;
        return l == null ? 0d : l.getLatitude();
    }

    public double getLongitude() {
        final LocationInfo l = last;
        return l == null ? 0d : l.getLongitude();
    }

    /** The current city id, "" while unknown. */
    public String getCityId() {
        return cityId;
    }

    public void addLocationListener(LocationListener listener) {
        // Null is ignored and an equal listener is added only once, so it gets each fix a single
        // time.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
    }
}
