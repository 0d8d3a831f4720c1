// Stand-in for the location SDK's coordinate helper (com.didichuxing.bigdata.dp.locsdk.EvilTransform): the
// great-circle distance between two points.
package com.didichuxing.bigdata.dp.locsdk;

public final class EvilTransform {
    private static final double EARTH_RADIUS_M = 6371000.0;

    private EvilTransform() {
    }

    /** Haversine distance in metres. */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
