/*
 * Declares route planning from a NavPoint start to a LatLng end through listed points, plus reset
 * and release.
 */
package navi;

import navigation.RouteInfo;
import navigation.NavPoint;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface RouteCalculator {
    com.didi.navi.outer.json.RoutePlanResult planRoute(NavPoint start, LatLng end, List<LatLng> path, RouteParams params);
    
    RouteInfo getRouteInfo();
    
    void reset();
    
    void release();   
}
