/*
 * Public-field bundle of navigation inputs: raw bytes (null by default), route type and name,
 * endpoints, a point list, speed, bearing and index.
 */
package navi;

import navigation.RoadSegment;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class NaviParams {
    public byte[] data = null;

    public int routeType;

    public RoadSegment segment;
    
    public LatLng startPoint;
    
    public LatLng endPoint;
    
    public List<LatLng> points;
    
    public float speed;
    
    public float bearing;
    
    public int index;

    public String routeName;
}
