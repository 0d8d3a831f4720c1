/*
 * Public fields for one segment: start and end points with their indexes; length and count start
 * at zero.
 */
package navi;

import com.didi.map.outer.model.LatLng;

public class RouteSegment {
    public LatLng startPoint;
    public int startIndex;
    public LatLng endPoint;
    public int endIndex;
    public int length = 0;
    public int count = 0;
    public int type;
}
