/*
 * Route point adding a map position, a point type and a sequence number starting at -1; its copy
 * constructor carries over the two ints.
 */
package navi.route;

import com.didi.map.outer.model.LatLng;

public class RouteNode extends RoutePoint {
    public LatLng position;
    public int sequenceNo = -1;
    public int pointType;
    public RouteNode() {}
    public RouteNode(RouteNode other) {
        super(other);
        this.pointType = other.pointType;
        this.sequenceNo = other.sequenceNo;
    }
}
