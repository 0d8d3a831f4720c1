/*
 * Immutable pairing of a point and its system name. The constructor stores both as given,
 * including null or any string, without checks.
 */
package ir;

import com.didi.common.map.model.LatLng;

/** A map point with the name of its coordinate system, such as "gcj02" or "wgs84". */
public class CoordinateWithSystem {
    public final LatLng latLng;
    public final String coordinateSystem;

    public CoordinateWithSystem(LatLng latLng, String coordinateSystem) {
        this.latLng = latLng;
        this.coordinateSystem = coordinateSystem;
    }
}
