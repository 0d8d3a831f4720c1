/*
 * Singleton that asks LocationService for the city id on each call, so its answer follows whatever
 * that service currently holds.
 */
package com.didi.sdk.business.api;

/** The current city id; backed by {@link LocationService}. */
public final class CityInfoProvider {
    private static final CityInfoProvider INSTANCE = new CityInfoProvider();

    private CityInfoProvider() {
    }

    public static CityInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return LocationService.getInstance().getCityId();
    }
}
