/*
 * An eager singleton that reads the city id from LocationService on each call and caches nothing.
 * A null id becomes an empty string, so callers never get null.
 */
package city;

import com.didi.sdk.business.api.LocationService;

/** The city the driver is in, as located; "" while none is known. */
public final class CityManager {

    private static final CityManager INSTANCE = new CityManager();

    private CityManager() {
    }

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentCity() {
        String cityId = LocationService.getInstance().getCityId();
        return cityId == null ? "" : cityId;
    }
}
