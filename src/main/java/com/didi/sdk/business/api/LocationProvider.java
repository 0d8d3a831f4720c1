/*
 * Static alias whose only method returns the same LocationService singleton as
 * LocationService.getInstance().
 */
package com.didi.sdk.business.api;

/** The location under the name the report and carpool parts use; hands out the one {@link LocationService}. */
public final class LocationProvider {
    private LocationProvider() {
    }

    public static LocationService getInstance() {
        return LocationService.getInstance();
    }
}
