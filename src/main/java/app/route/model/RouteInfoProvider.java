/*
 * Read-only access to a planned route's geometry, segments, way points and their indexes, traffic
 * data, time, endpoints and names, plus flags for whether the route is valid and navigable.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface RouteInfoProvider {
    com.didi.common.map.model.RouteLine.Segment[] getSegments();
    List<WayPoint> getWayPoints();
    List<Integer> getWayPointIndexes();
    int getWayPointIndex(int index);
    int getTrafficLevel();
    String getRouteId();
    List<LatLng> getTrafficPoints();
    int getTime();
    LatLng getEndPoint();
    String getRouteType();
    List<String> getRoadNames();
    List<LatLng> getRoutePoints();
    boolean isNavigable();
    boolean isRouteValid();
    LatLng getStartPoint();
    String getRouteName();
}
