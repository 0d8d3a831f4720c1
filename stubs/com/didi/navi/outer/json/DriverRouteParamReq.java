// Stand-in for the navigation SDK's driver route request (com.didi.navi.outer.json.DriverRouteParamReq):
// the red-packet ids a request carries, and its way points.
package com.didi.navi.outer.json;

import com.didi.map.outer.model.LatLng;

public class DriverRouteParamReq {
    public int redId;
    public String extRedId;

    public static class WayPoint {
        public LatLng point;
        public String name;

        public WayPoint(LatLng point, String name) {
            this.point = point;
            this.name = name;
        }
    }
}
