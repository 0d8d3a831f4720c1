/*
 * Builds the URL for a route-planning request from the start point, end point, session, via points
 * and route settings that the object holds. getUrl first returns null when either point is missing
 * or has neither a location nor an address. It then appends the base URL and the parameter groups
 * through UrlParamHelper, followed by fixed and feature-flag parameters, and park_v when a driver
 * request is supplied. routeType, routeWeight and extraParams must be set through their setters
 * before getUrl is called; later changes affect only URLs built afterwards.
 */
package navigation.plan;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.TextUtil2;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.common.ApolloHawaii;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

import com.didi.hawiinav.common.utils.NavFeatureUtils;
import navigation.NavigationGlobal;
import navi.route.RoutePoint;
import waypoint.RouteWaypoint;
import version.SdkVersion;

public class NavigationPlanParamWrapperJson extends NavigationPlanParamWrapper {
  /**
   * Sent unchanged as ngFlag on every URL that getUrl builds.
   */
  public static final int DEFAULT_MODE = 4;
  public int routeType = 0;
  /**
   * Both default to 0 and are handed to appendRouteParams together with the via points.
   */
  public float routeWeight = 0.0f;

  /**
   * Starts as an empty string rather than null, so appendExtraParams receives a string even when
   * setExtraParams is never called.
   */
  public String extraParams = "";

  public NavigationPlanParamWrapperJson(RoutePoint startPoint, RoutePoint endPoint,
      int product, boolean isDefaultRoute, boolean isMultiRoute, int lane,
      String plateNumber, float dViewLevel, String roadDirection, String lastBaseRouteId,
      int sessionId, boolean isWayPoint, List<RouteWaypoint> viaPoints) {
    super(startPoint, endPoint, product, isDefaultRoute, isMultiRoute, lane, plateNumber, dViewLevel, roadDirection, lastBaseRouteId, sessionId, isWayPoint, viaPoints);
  }

  public NavigationPlanParamWrapperJson(RoutePoint startPoint, RoutePoint endPoint, int product, boolean isDefaultRoute,
                                        boolean isMultiRoute, int lane, String plateNumber, float dViewLevel, String roadDirection,
                                        String lastBaseRouteId, int sessionId, boolean isWayPoint, List<RouteWaypoint> viaPoints, String naviSource) {
    // Unlike the first constructor, this one passes a fixed false to the parent just before
    // naviSource.
    super(startPoint, endPoint, product, isDefaultRoute, isMultiRoute, lane, plateNumber, dViewLevel, roadDirection, lastBaseRouteId, sessionId, isWayPoint, viaPoints, false, naviSource);
  }

  @Override
  public String getUrl(boolean isWayOut, int searchType, @Nullable DriverRouteParamReq driverRouteParamReq) {
    // Null is returned instead of a URL, so callers must check the result. A point passes when it
    // has either a location or a non-empty address, so a point with only an address still produces
    // a URL.
    if (startPoint == null || endPoint == null) {
      HWLog.log("hw", "NavigationPlanParamWrapperJson getUrl from == null || to == null");
      return null;
    }
    if (startPoint.location == null && TextUtil2.isEmpty(startPoint.address)) {
      HWLog.log("hw", "NavigationPlanParamWrapperJson getUrl from.point == null && StringUtil.isEmpty(from.name)");
      return null;
    }
    if (endPoint.location == null && TextUtil2.isEmpty(endPoint.address)) {
      HWLog.log("hw", "NavigationPlanParamWrapperJson getUrl to.point == null && StringUtil.isEmpty(to.name)");
      return null;
    }

    StringBuffer url = new StringBuffer();
    UrlParamHelper.appendBaseUrl(url, baseUrl);
    // Records where the base URL ends. After all parameters are appended, the fixed query is
    // inserted at this position, which shifts every appended parameter right without changing
    // their order.
    int queryStart = url.length();
    UrlParamHelper.appendStartPoint(url, startPoint, searchType);
    UrlParamHelper.appendEndPoint(url, endPoint, searchType);
    UrlParamHelper.appendFixedParams(url);
    UrlParamHelper.appendTicketOrder(url, driverTicket, orderId);
    UrlParamHelper.appendSessionParams(url, sessionId, searchType);
    UrlParamHelper.appendRouteParams(url, viaPoints, routeType, routeWeight);
    UrlParamHelper.appendExtraParams(url, extraParams);
    UrlParamHelper.appendDdfp(url, MapUtil.getDDFP());

    // Exactly one of multi=1 or multi=0 is always sent, depending on the feature check.
    if (NavFeatureUtils.isMultiRouteEnabled()) {
      url.append("&multi=1");
    } else {
      url.append("&multi=0");
    }

    url.append("&protocol=pb");
    url.append("&v=" + SdkVersion.VERSION);

    // The sign is dropped, so a searchType of -2 and a searchType of 2 both give rt=2.
    url.append("&rt=" + Math.abs(searchType));
    url.append("&ngFlag=" + DEFAULT_MODE);

    // onlylite=1 is appended only when isGangAoTai is true; the result is logged in both branches.
    if (NavigationGlobal.isGangAoTai()) {
      url.append("&onlylite=1");
      HWLog.log("hw", "NavigationPlanParamWrapperJson getUrl gangaotai true");
    } else {
      HWLog.log("hw", "NavigationPlanParamWrapperJson getUrl gangaotai false");
    }

    url.append("&camera_display=1");
    if (ApolloHawaii.MJO_ENABLED) {
      url.append("&need_mjo=1");
    }
    // 请求矢量
    if (NavFeatureUtils.VECTOR_ENABLED) {
      url.append("&vector=1");
    } else {
      url.append("&vector=0");
    }

    // park_v is added only when a driver request is supplied; with null, the URL contains no
    // park_v at all.
    if (driverRouteParamReq != null) {
      int park_v = resolveParkVersion(driverRouteParamReq.redId, driverRouteParamReq.extRedId);
      url.append("&park_v=" + park_v);
      HWLog.log("park_v", "NavigationPlannerParamWrapperJson--search--isWayout:" + isWayOut + " searchType:" + searchType + " parkVersion:" + park_v);
    }

    // The fixed query, starting with "?", goes right after the base URL and before the parameters.
    url.insert(queryStart, "?token=YOUR_TOKEN&q=test&strategy=2&fm=1");
    return url.toString();
  }

  public void setRouteType(int routeType) {
    this.routeType = routeType;
  }


  public int getRouteType() {
    return this.routeType;
  }

  public float getRouteWeight() {
    return routeWeight;
  }

  public void setRouteWeight(float routeWeight) {
    this.routeWeight = routeWeight;
  }

  public void setExtraParams(String extraParams) {
    this.extraParams = extraParams;
  }

  /**
   * Returns only 1 or 0. Worked cases: red_id 30023 gives 1 whatever ext_red_id is. red_id 5 with
   * ext_red_id "a" gives 1. red_id 259 with ext_red_id "a" gives 0. Any red_id other than 30023
   * with a null or empty ext_red_id gives 0.
   */
  public final int resolveParkVersion(int red_id, String ext_red_id) {
    int parkVersion = 0;
    if (30023 == red_id) {
      parkVersion = 1;
      return parkVersion;
    }
    if (!TextUtils.isEmpty(ext_red_id) && 259 != red_id) {
      parkVersion = 1;
    }
    return parkVersion;
  }
}
