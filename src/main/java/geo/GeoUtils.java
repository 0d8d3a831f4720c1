package geo;

import com.didi.map.outer.model.LatLng;

/** Distances between map points. */
public final class GeoUtils {
    private GeoUtils() {
    }

    /** The great-circle distance in metres. */
    public static double distanceBetween(LatLng from, LatLng to) {
        return app.melnofen.GeoUtils.calculateDistance(from.longitude, from.latitude, to.longitude, to.latitude);
    }
}
