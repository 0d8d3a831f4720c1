/*
 * Holds every input of one route-planning request in public, mutable fields, and leaves turning
 * them into a URL to each subclass's getUrl. Both constructors end in the full one, which also
 * reads the driver ticket and order id from NavigationGlobal. Those two values are captured once,
 * at construction, so a ticket or order that changes later is not seen by an existing wrapper.
 * baseUrl is the one field that no constructor sets, so it is null until assigned.
 */
package navigation.plan;

import androidx.annotation.Nullable;

import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

import navi.route.RoutePoint;
import navigation.NavigationGlobal;
import waypoint.RouteWaypoint;

/**
 * The parameters of one route-planning request; each kind of request writes them as its own URL.
 * The driver's ticket and the order come from NavigationGlobal; the server's base URL is set before
 * getUrl.
 */
public abstract class NavigationPlanParamWrapper {
    public RoutePoint startPoint;
    public RoutePoint endPoint;
    public int product;
    public boolean isDefaultRoute;
    public boolean isMultiRoute;
    public int lane;
    public String plateNumber;
    public float dViewLevel;
    public String roadDirection;
    public String lastBaseRouteId;
    public int sessionId;
    public boolean isWayPoint;
    public List<RouteWaypoint> viaPoints;
    public boolean isOffline;
    public String naviSource;
    public String baseUrl;
    public String driverTicket;
    public String orderId;

    public NavigationPlanParamWrapper(RoutePoint startPoint, RoutePoint endPoint, int product, boolean isDefaultRoute,
                                      boolean isMultiRoute, int lane, String plateNumber, float dViewLevel,
                                      String roadDirection, String lastBaseRouteId, int sessionId, boolean isWayPoint,
                                      List<RouteWaypoint> viaPoints) {
        // Short form for requests that are not offline: it passes isOffline as false and
        // naviSource as null to the full constructor.
        this(startPoint, endPoint, product, isDefaultRoute, isMultiRoute, lane, plateNumber, dViewLevel, roadDirection,
                lastBaseRouteId, sessionId, isWayPoint, viaPoints, false, null);
    }

    public NavigationPlanParamWrapper(RoutePoint startPoint, RoutePoint endPoint, int product, boolean isDefaultRoute,
                                      boolean isMultiRoute, int lane, String plateNumber, float dViewLevel,
                                      String roadDirection, String lastBaseRouteId, int sessionId, boolean isWayPoint,
                                      List<RouteWaypoint> viaPoints, boolean isOffline, String naviSource) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.product = product;
        this.isDefaultRoute = isDefaultRoute;
        this.isMultiRoute = isMultiRoute;
        this.lane = lane;
        this.plateNumber = plateNumber;
        this.dViewLevel = dViewLevel;
        this.roadDirection = roadDirection;
        this.lastBaseRouteId = lastBaseRouteId;
        this.sessionId = sessionId;
        this.isWayPoint = isWayPoint;
        this.viaPoints = viaPoints;
        this.isOffline = isOffline;
        this.naviSource = naviSource;
        // Read here rather than in getUrl, so the URL carries the ticket and order that were
        // current when the request was built, even if getUrl runs much later.
        this.driverTicket = NavigationGlobal.getDriverTicket();
        this.orderId = NavigationGlobal.getOrderId();
    }

    /**
     * searchType, the way-out flag and driverRouteParamReq come with each call rather than from
     * the fields, and the request object may be null.
     */
    public abstract String getUrl(boolean isWayOut, int searchType, @Nullable DriverRouteParamReq driverRouteParamReq);
}
