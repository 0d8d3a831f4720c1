// Stand-in for the location SDK's location store (com.didichuxing.bigdata.dp.locsdk.impl.v3): the last fix, the
// last system Location per key, the last reverse-geocoding result with its city, and the POI info per key.
// The reverse-geocoding and POI values belong to the POI SDK, so they are kept as given, typed loosely.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class LocationStorage {
    private static final LocationStorage INSTANCE = new LocationStorage();

    private volatile DIDILocation lastLocation;
    private final ConcurrentHashMap<String, Location> locations = new ConcurrentHashMap<>();
    private volatile Object reverseGeoResult;
    private volatile String cityId;
    private final ConcurrentHashMap<String, Object[]> poiInfo = new ConcurrentHashMap<>();

    public static LocationStorage getInstance() {
        return INSTANCE;
    }

    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(DIDILocation location) {
        this.lastLocation = location;
    }

    public Location getLocation(String key) {
        return key == null ? null : locations.get(key);
    }

    public void setLocation(String key, Location location) {
        if (key != null && location != null) {
            locations.put(key, location);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getReverseGeoResult() {
        return (T) reverseGeoResult;
    }

    public void setReverseGeoResult(Object geoResult, String cityId) {
        this.reverseGeoResult = geoResult;
        this.cityId = cityId;
    }

    /** Keeps the start, the end and a copy of the POI list under the key. */
    public void setPoiInfo(String key, Object startInfo, Object endInfo, List<?> poiList) {
        if (key != null) {
            poiInfo.put(key, new Object[]{startInfo, endInfo, poiList == null ? null : new ArrayList<>(poiList)});
        }
    }
}
