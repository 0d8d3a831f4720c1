/*
 * Public-field description of a computed route: title, totals, point lists, step details and
 * summary. The constructor creates empty lists for route points, traffic points and steps, so
 * callers can add to them without a null check; title and summary stay null.
 */
package app.route.model;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteDetail {
    public String title;
    public long totalDistance;
    public long duration;
    public List<LatLng> routePoints;
    public List<LatLng> trafficPoints;
    public long trafficLength;
    public List<RouteStep> steps;
    public String summary;
    public long timestamp;

    public RouteDetail() {
        this.routePoints = new ArrayList<>();
        this.trafficPoints = new ArrayList<>();
        this.steps = new ArrayList<>();
    }

    /**
     * One maneuver of the route; being static, it can exist without an enclosing RouteDetail.
     */
    public static class RouteStep {
        public long distance;
        public String instruction;
        public long stepDuration;
        public String roadName;
    }
}
