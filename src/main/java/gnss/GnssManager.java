/*
 * Wraps the system location service for GNSS fixes. Both methods, and VdrGnssBridge, get the
 * service through locationManager. That method needs FlpInitializer to have stored an app context
 * first, and the class keeps no other state.
 */
package gnss;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.flp.v3.FlpInitializer;

/** Registers listeners for GNSS fixes with the system LocationManager of the context FLP was started with. */
public final class GnssManager {
    private static final GnssManager INSTANCE = new GnssManager();

    private GnssManager() {
    }

    public static GnssManager getInstance() {
        return INSTANCE;
    }

    /** The system LocationManager of the context FLP was started with; throws before FlpInitializer.init. */
    static LocationManager locationManager() {
        // Looked up on every call instead of cached, so the service always comes from the context
        // FlpInitializer holds at that moment.
        Context context = FlpInitializer.INSTANCE.getAppContext();
        if (context == null) {
            throw new IllegalStateException("FlpInitializer.init was not called");
        }
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Throws when FLP is not initialised or the location permission is missing. */
    public void registerGnssListener(LocationListener listener) {
        // Asks the GPS provider for a fix at most every 1000 ms, with no minimum distance,
        // delivered on the main thread's looper.
        locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper());
    }

    public void unregisterGnssListener(LocationListener listener) {
        // This also throws before FlpInitializer.init, because it goes through locationManager.
        locationManager().removeUpdates(listener);
    }
}
