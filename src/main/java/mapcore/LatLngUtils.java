/*
 * Compares two points by exact equality of latitude and longitude, so 39.9 and 39.9000001 differ,
 * and two nulls are not the same.
 */
package mapcore;

import com.didi.common.map.model.LatLng;

public final class LatLngUtils {
    private LatLngUtils() {
    }

    /** True when both points are given and their coordinates are equal. */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        return a != null && b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }
}
