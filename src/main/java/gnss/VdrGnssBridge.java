/*
 * Connects the platform's raw GNSS measurement callbacks to GnssEventListener objects. It also
 * stores the latest payload and route ids pushed in through sendData. A map ties each listener to
 * the platform callback made for it, so unregistering finds and removes the right one. The map is
 * only touched inside synchronized methods.
 */
package gnss;

import android.location.GnssMeasurementsEvent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands raw GNSS measurements, flattened by GnssEventFormatter, to its listeners, and keeps the latest raw
 * data and route ids it was sent.
 */
public final class VdrGnssBridge {
    private static final VdrGnssBridge INSTANCE = new VdrGnssBridge();

    /**
     * A plain HashMap, used only by the two synchronized methods.
     */
    private final Map<GnssEventListener, GnssMeasurementsEvent.Callback> callbacks = new HashMap<>();
    /**
     * Starts empty. routeIds stays null and currentRouteId stays -1 until sendData first supplies
     * them.
     */
    public volatile byte[] lastData = new byte[0];
    public volatile long[] routeIds;
    public volatile long currentRouteId = -1;

    private VdrGnssBridge() {
    }

    public static VdrGnssBridge getInstance() {
        return INSTANCE;
    }

    /** A payload, or an empty one that carries only route ids. */
    public void sendData(byte[] data, long[] allRouteIds, long currentRouteId) {
        // data must not be null. An empty payload leaves the last one in place.
        if (data.length > 0) {
            lastData = data;
        }
        // The route ids and the current id change together, and only when at least one id is
        // given. For example, sendData(new byte[0], {7, 9}, 9) keeps lastData, sets routeIds to
        // {7, 9} and sets currentRouteId to 9.
        if (allRouteIds != null && allRouteIds.length > 0) {
            routeIds = allRouteIds;
            this.currentRouteId = currentRouteId;
        }
    }

    public synchronized void registerGnssMeasurementsListener(GnssEventListener listener) {
        GnssMeasurementsEvent.Callback callback = new GnssMeasurementsEvent.Callback() {
            @Override
            public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                listener.onEvent(GnssEventFormatter.format(event));
            }
        };
        // Events arrive on the main thread. If registration throws, as it does before
        // FlpInitializer.init, nothing is stored in the map.
        GnssManager.locationManager().registerGnssMeasurementsCallback(callback, new Handler(Looper.getMainLooper()));
        callbacks.put(listener, callback);
    }

    public synchronized void unregisterGnssMeasurementsListener(GnssEventListener listener) {
        // A listener that was never registered finds no callback, so nothing is unregistered.
        GnssMeasurementsEvent.Callback callback = callbacks.remove(listener);
        if (callback != null) {
            GnssManager.locationManager().unregisterGnssMeasurementsCallback(callback);
        }
    }
}
