/*
 * Computes distance and initial bearing between two map points.
 */
package geo;

import com.didi.map.outer.model.LatLng;

/** Distances and bearings between map points. */
public final class GeoUtils {
    private GeoUtils() {
    }

    /** The great-circle distance in metres. */
    public static double distanceBetween(LatLng from, LatLng to) {
        // The helper takes longitude before latitude, so each point's fields are passed in that
        // order.
        return app.melnofen.GeoUtils.calculateDistance(from.longitude, from.latitude, to.longitude, to.latitude);
    }

    /** The initial bearing from one point to the other, in degrees clockwise from north (0 to 360). */
    public static float computeBearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 gives -180 to 180. Adding 360 and taking the remainder maps that onto 0 up to but
        // not including 360, so a point due west gives -90, which becomes 270.
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0);
    }
}
