/*
 * Map point with a label, address, code and location on top of ItemBase; its equality, distance
 * check and two copy paths share these fields.
 */
package navi.route;

import com.didi.hawaii.utils.ObjectUtils;
import com.didi.map.outer.model.LatLng;

import geo.GeoUtils;
import model.ItemBase;

public class RoutePoint extends ItemBase {
    public String label = "";
    public String address = "";
    public String code = "";
    public static final int FLAG_DEFAULT = 0;
    public LatLng location;

    public RoutePoint() {
    }

    /**
     * Label and index are ignored: two points match when address, code and location all match,
     * each compared through ObjectUtils.isEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoutePoint)) {
            return false;
        } else {
            RoutePoint other = (RoutePoint)o;
            if (!ObjectUtils.isEqual(other.address, this.address)) {
                return false;
            } else if (!ObjectUtils.isEqual(other.code, this.code)) {
                return false;
            } else {
                return ObjectUtils.isEqual(other.location, this.location);
            }
        }
    }

    /**
     * Returns a plain RoutePoint even when called on a subclass, and builds a new LatLng so the
     * copy and the source never share a location instance.
     */
    public RoutePoint copy() {
        RoutePoint copy = new RoutePoint();
        copy.label = this.label;
        copy.address = this.address;
        copy.code = this.code;
        if (this.location != null) {
            copy.location = new LatLng(this.location);
        }

        return copy;
    }

    /**
     * False when either location is null; otherwise the bound is inclusive, so a distance of
     * exactly 100 against maxDistance 100 passes.
     */
    public boolean isWithinDistance(RoutePoint other, int maxDistance) {
        return this.location != null && other.location != null && GeoUtils.distanceBetween(this.location, other.location) <= maxDistance;
    }

    /**
     * Carries index but not label, the reverse of copy(). A null location stays null, as in copy().
     */
    public RoutePoint(RoutePoint other) {
        this.address = other.address;
        this.code = other.code;
        this.location = other.location == null ? null : new LatLng(other.location);
        this.index = other.index;
    }
}
