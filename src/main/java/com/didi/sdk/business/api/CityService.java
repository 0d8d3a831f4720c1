/*
 * Singleton that answers a city request at once, on the caller's thread, from the city id that
 * LocationService holds.
 */
package com.didi.sdk.business.api;

/** Tells the current city: known now, or a failure while no city is located. */
public final class CityService {
    /** The answer to a city request. */
    public interface CityCallback {
        void onFail();

        void onCityLocated(String cityId);
    }

    private static final CityService INSTANCE = new CityService();

    private CityService() {
    }

    public static CityService getInstance() {
        return INSTANCE;
    }

    /** Answers the located city from {@link LocationService}, or onFail while none is known. */
    public void requestCity(CityCallback callback) {
        // A null callback has nobody to tell, so the request is dropped without reading the city.
        if (callback == null) {
            return;
        }
        final String cityId = LocationService.getInstance().getCityId();
        // Both null and "" count as no city, so a blank id reaches onFail and never reaches
        // onCityLocated.
        if (cityId == null || cityId.isEmpty()) {
            callback.onFail();
        } else {
            callback.onCityLocated(cityId);
        }
    }
}
