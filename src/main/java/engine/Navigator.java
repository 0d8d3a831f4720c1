/*
 * Declares the calls of a navigation engine. These are setters for markers, callbacks, the logger
 * and driver settings; start, pause, resume, stop and destroy of guidance; input of locations,
 * destinations and status updates; and queries of car position, remaining time and arrival. The
 * interface itself imposes no order on these calls; any order comes from the implementation.
 */
package engine;

import app.navi.NavigationOptions;
import app.route.model.GpsLocation;
import app.route.model.RouteLeg;
import app.route.model.RouteSegment;

import callback.LatestLocationListener;
import callback.NaviCallback;
import callback.SearchOffRouteCallback;
import callback.SearchRouteCallback;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.navigation.data.DriverNavType;

import logging.NavLogger;

import map.overlay.MapLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation engine that NavigationProxy wraps.
 */
public interface Navigator {
    boolean IsMandatoryLocalNav();

    void setLocationMarkerBitmap(BitmapDescriptor bitmapDescriptor);

    void stop();

    void setClientVersion(String clientVersion);

    void setNavLogger(NavLogger navLogger);

    void setDriverConfig(boolean isMercator, DriverNavType driverNavType);

    LatLng getCarPosition();

    void setZoomPointsElements(List<LatLng> points, List<MapLayer> layers);

    void zoomToNaviRoute(List<LatLng> points, List<MapLayer> layers);

    /**
     * The overload without layers takes only the points to fit.
     */
    void zoomToNaviRoute(List<LatLng> points);

    void setSearchOffRouteCallback(SearchOffRouteCallback callback);

    boolean isSctxStarted();

    void start(String routeId, int legIndex, int stepId);

    void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor);

    void resumeAfterNavigation(NavigationOptions options);

    boolean checkNaviRequriedOptions();

    void setDriverProperty(RouteLeg routeLeg);

    void setRetryCount(int retryCount);

    void setGetLatestLocationListener(LatestLocationListener listener);

    ArrayList<RouteSegment> startSctxNavi(NavigationOptions options);

    void pause4Navigation(NavigationOptions options);

    void destroy();

    void setTrafficIconPosition(int i, String str, LatLng latLng);

    void setMarkerOvelayVisible(boolean visible);

    void setNaviCallback(NaviCallback callback);

    boolean isArriveDest();

    LatLng getReportCarPosition();

    void onLocationChanged(GpsLocation location, int nowTime, String guidJson);

    void modifyDestination(GpsLocation location, LatLng destination);

    int getRemainTime();

    void onStatusUpdate(String routeId, int legIndex, String guidService);

    void setStartDestinationPosition(GpsLocation start, LatLng destination);

    void setSearchRouteCallbck(SearchRouteCallback callback);

    void setNavigationLineMargin(int i, int i2, int i3, int i4);

    Marker getCarMarker();

    /**
     * Takes points alone, while setZoomPointsElements takes map layers as well.
     */
    void setZoomPoints(List<LatLng> points);
}
