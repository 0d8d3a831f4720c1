/*
 * Extends the JSON route-plan parameter wrapper with a single extra public value, strategyId,
 * which defaults to 0 and changes only through setStrategyId. Both constructors pass every
 * argument straight to the parent unchanged.
 */
package navigation.plan;

import java.util.List;

import navi.route.RoutePoint;
import waypoint.RouteWaypoint;

public class NavigationPlanParamWrapperExJson extends NavigationPlanParamWrapperJson {
  /**
   * Stays 0 unless setStrategyId is called. The inherited getUrl never reads it, so it does not
   * appear in the built URL.
   */
  public int strategyId = 0;

  public NavigationPlanParamWrapperExJson(RoutePoint startPoint, RoutePoint endPoint, int product, boolean isDefaultRoute, boolean isMultiRoute,
                                          int lane, String plateNumber, float dViewLevel, String roadDirection,
                                          String lastBaseRouteId, int sessionId, boolean isWayPoint, List<RouteWaypoint> viaPoints) {
    super(startPoint, endPoint, product, isDefaultRoute, isMultiRoute, lane, plateNumber, dViewLevel, roadDirection, lastBaseRouteId, sessionId, isWayPoint, viaPoints);
  }

  /**
   * Same as the first constructor, but it also forwards naviSource to the parent constructor
   * variant that accepts it.
   */
  public NavigationPlanParamWrapperExJson(RoutePoint startPoint, RoutePoint endPoint, int product, boolean isDefaultRoute, boolean isMultiRoute,
                                          int lane, String plateNumber, float dViewLevel, String roadDirection,
                                          String lastBaseRouteId, int sessionId, boolean isWayPoint, List<RouteWaypoint> viaPoints, String naviSource) {
    super(startPoint, endPoint, product, isDefaultRoute, isMultiRoute, lane, plateNumber, dViewLevel, roadDirection, lastBaseRouteId, sessionId, isWayPoint, viaPoints, naviSource);
  }

  public void setStrategyId(int strategyId) {
    this.strategyId = strategyId;
  }

}
