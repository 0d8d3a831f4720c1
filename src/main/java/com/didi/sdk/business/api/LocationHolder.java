/*
 * Static helper over LocationService that never returns null, substituting the NONE fix before the
 * first real one.
 */
package com.didi.sdk.business.api;

/** The last location; backed by {@link LocationService}. */
public final class LocationHolder {
    /**
     * One shared fix at 0,0 with time 0 and a null provider, so isGps on it is false.
     */
    private static final LocationService.LocationInfo NONE = new LocationService.LocationInfo(0d, 0d, null, 0L);

    private LocationHolder() {
    }

    /** The last location, or a 0,0 location with no provider before the first fix. */
    public static LocationService.LocationInfo getLocation() {
        final LocationService.LocationInfo l = LocationService.getInstance().getLocation();
        return l != null ? l : NONE;
    }
}
