/*
 * A plain pair of position and name, both public and mutable, stored as given without checks.
 */
package waypoint;

import com.didi.map.outer.model.LatLng;

/** A point the route must pass on its way, with its name. */
public class RouteWaypoint {
    public LatLng point;
    public String name;

    public RouteWaypoint(LatLng point, String name) {
        this.point = point;
        this.name = name;
    }
}
