/*
 * Turns each location fix into a LocationService update and, while LocationService has an empty
 * city id, sends at most one reverse-geocode request at a time. start wraps the shared location
 * manager and a geocoder on the net layer's client into a feed and registers it. A geocode answer
 * is handled on the main thread. Once a city id is stored, later fixes skip geocoding.
 */
package com.peltelin.driver.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.core.home.api.HomeRefreshManager;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.IDIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;
import com.sdk.poibase.ReverseGeocoder;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.util.concurrent.atomic.AtomicBoolean;

import app.map.config.ServerEnvironment;

/**
 * Feeds {@link LocationService} from the location manager: each fix is handed on through updateLocation.
 * While no city is known, a fix is reverse-geocoded at the POI server; the city of the answer goes to the
 * location manager with the result and to LocationService, and the home page reloads, since its request
 * asks for the city first.
 */
final class LocationFeed implements DIDILocationListener {
    static final String MODULE_KEY = "driver";

    private final IDIDILocationManager manager;
    private final ReverseGeocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * True while a geocode request is out. Both geocoder callbacks clear it, so the next fix can
     * try again.
     */
    private final AtomicBoolean geocoding = new AtomicBoolean();

    private LocationFeed(IDIDILocationManager manager, ReverseGeocoder geocoder) {
        this.manager = manager;
        this.geocoder = geocoder;
    }

    /** Registers a feed with the location manager; the reverse geocoding goes through the net layer's client. */
    static void start(Context context) {
        final IDIDILocationManager manager = DIDILocationManagerImpl.getInstance(context);
        final DIDILocationUpdateOption option = manager.getDefaultLocationUpdateOption();
        option.setModuleKey(MODULE_KEY);
        // The feed gets the same manager it registers with, so the geocode result goes back to the
        // manager that produced the fix.
        manager.requestLocationUpdates(new LocationFeed(manager,
                new ReverseGeocoder(NetRequestManager.getInstance().requestClient.getClient())), option);
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        LocationService.getInstance().updateLocation(new LocationService.LocationInfo(location.getLatitude(),
                location.getLongitude(), location.getProvider(), location.getTime()));
        // compareAndSet tests and claims the flag in one step. With two quick fixes, the second
        // returns here until the first answer or failure clears the flag.
        if (!LocationService.getInstance().getCityId().isEmpty() || !geocoding.compareAndSet(false, true)) {
            return;
        }
        geocoder.reverseGeo(ServerEnvironment.getInstance().getReverseGeoUrl(), location.getLatitude(),
                location.getLongitude(), new ReverseGeocoder.ReverseGeoCallback() {
                    @Override
                    public void onSuccess(final ReverseGeoResult result) {
                        main.post(() -> {
                            // The flag is cleared even when the answer has no city id, so the next
                            // fix retries. A null or empty city id changes nothing else.
                            geocoding.set(false);
                            final String cityId = result.getCityId();
                            if (cityId != null && !cityId.isEmpty()) {
                                manager.setReverseGeoResult(result, cityId);
                                LocationService.getInstance().updateCityId(cityId);
                                HomeRefreshManager.getInstance().refresh();
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure only releases the flag, so the next fix sends a new request.
                        geocoding.set(false);
                    }
                });
    }

    /**
     * Errors and status changes leave LocationService and the geocoding flag untouched.
     */
    @Override
    public void onLocationError(int errCode, ErrInfo errInfo) {
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
