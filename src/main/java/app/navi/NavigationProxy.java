/*
 * Wraps one Navigator and forwards each navigation, map-display and callback call to it, answering
 * false, null or 0 when no navigator exists. The navigator is built in the constructor through
 * createNavigator and rebuilt whenever the map's vendor changes, after the old one is stopped and
 * destroyed. Start, stop, pause, resume, location and status calls are synchronized on the proxy,
 * so they do not interleave with one another; display setters and plain getters are not
 * synchronized.
 */
package app.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.navigation.data.DriverNavType;

import app.route.model.GpsLocation;
import app.route.model.RouteLeg;
import app.route.model.RouteSegment;
import logging.NavLogger;
import callback.LatestLocationListener;
import callback.NaviCallback;
import callback.SearchOffRouteCallback;
import callback.SearchRouteCallback;
import engine.Navigator;
import map.overlay.MapLayer;

import java.util.ArrayList;
import java.util.List;

public class NavigationProxy {
   /**
    * Null whenever DownloadTask.create threw, which is why every method checks it before
    * forwarding.
    */
   public Navigator navigator;

    /**
     * The first navigator is created before the listener is registered; with a null map no
     * listener is added, so the navigator is never rebuilt.
     */
    public NavigationProxy(Context context, Map map) {
        createNavigator(context, map);
        if (map != null) {
            // Recreate the navigator whenever the map vendor changes
            map.addOnMapVendorChangeListener(new Map.OnMapVendorChangeListener() {
                @Override
                public void onMapVendorChanged(MapVendor mapVendor) {
                    // Stopping comes before destroying, and the field is reassigned only by
                    // createNavigator afterwards, so calls arriving in between still reach the old
                    // instance.
                    stopNavigation();
                    destroy();
                    createNavigator(context, map);
                }
            });
        }
    }

    /**
     * Reports false when there is no navigator, as isSctxStarted and isArriveDest also do.
     */
    public boolean isMandatoryLocalNav() {
        return navigator == null ? false : navigator.IsMandatoryLocalNav();
    }

    public void setLocationMarker(BitmapDescriptor bitmapDescriptor) {
        if (navigator != null) {
            navigator.setLocationMarkerBitmap(bitmapDescriptor);
        }
    }

    public synchronized void stopNavigation() {
        if (navigator != null) {
            navigator.stop();
        }
    }

    public void setClientVersion(String clientVersion) {
        if (navigator != null) {
            navigator.setClientVersion(clientVersion);
        }
    }

    public void setNavLogger(NavLogger navLogger) {
        if (navigator != null) {
            navigator.setNavLogger(navLogger);
        }
    }

    public void setDriverConfig(boolean isMercator, DriverNavType driverNavType) {
        if (navigator != null) {
            navigator.setDriverConfig(isMercator, driverNavType);
        }
    }

    public LatLng getCarPosition() {
        return navigator == null ? null : navigator.getCarPosition();
    }

    public void setZoomPointsElements(List<LatLng> list, List<MapLayer> list2) {
        if (navigator != null) {
            navigator.setZoomPointsElements(list, list2);
        }
    }

    public void zoomToNaviRoute(List<LatLng> list, List<MapLayer> list2) {
        if (navigator != null) {
            navigator.zoomToNaviRoute(list, list2);
        }
    }

    public void setSearchOffRouteCallback(final SearchOffRouteCallback callback) {
        if (navigator != null) {
            navigator.setSearchOffRouteCallback(callback);
        }
    }

    public boolean isSctxStarted() {
        return navigator == null ? false : navigator.isSctxStarted();
    }

    /**
     * Shares the proxy lock with stop, pause, resume and the location updates, so a start cannot
     * run in the middle of any of them.
     */
    public synchronized void startNavigation(String routeId, int legIndex, int stepId) {
        if (navigator != null) {
            navigator.start(routeId, legIndex, stepId);
        }
    }

    public void setCarMarker(BitmapDescriptor bitmapDescriptor) {
        if (navigator != null) {
            navigator.setCarMarkerBitmap(bitmapDescriptor);
        }
    }

    /**
     * Uses the single-argument zoomToNaviRoute, unlike zoomToNaviRoute above, which also passes
     * map layers.
     */
    public void zoomToRoute(List<LatLng> zoomPoints) {
        if (navigator != null) {
            navigator.zoomToNaviRoute(zoomPoints);
        }
    }

    public synchronized void resumeNavigation(NavigationOptions navigationOptions) {
        if (navigator != null) {
            navigator.resumeAfterNavigation(navigationOptions);
        }
    }

    /**
     * False both when the check fails and when there is no navigator, so a caller cannot tell the
     * two apart.
     */
    public synchronized boolean checkNaviRequiredOptions() {
        if (navigator != null) {
            return navigator.checkNaviRequriedOptions();
        }
        return false;
    }

    public void setDriverProperty(RouteLeg routeLeg) {
        if (navigator != null) {
            navigator.setDriverProperty(routeLeg);
        }
    }

    public synchronized void setRetryCount(int retryCount) {
        if (navigator != null) {
            navigator.setRetryCount(retryCount);
        }
    }

    public void setLatestLocationListener(final LatestLocationListener listener) {
        if (navigator != null) {
            navigator.setGetLatestLocationListener(listener);
        }
    }

    /**
     * Null when there is no navigator; otherwise whatever list the navigator returns.
     */
    public synchronized ArrayList<RouteSegment> startSctxNavi(NavigationOptions options) {
        if (navigator != null) {
            return navigator.startSctxNavi(options);
        }
        return null;
    }

    public synchronized void pauseNavigation(NavigationOptions options) {
        if (navigator != null) {
            navigator.pause4Navigation(options);
        }
    }

    /**
     * The field is not cleared here, so after destroy later calls are still forwarded to the
     * destroyed instance until createNavigator replaces it.
     */
    public void destroy() {
        if (navigator != null) {
            navigator.destroy();
        }
    }

    public void setTrafficIconPosition(int i, String str, LatLng latLng) {
        if (navigator != null) {
            navigator.setTrafficIconPosition(i, str, latLng);
        }
    }

    public void setMarkerOverlayVisible(boolean z) {
        if (navigator != null) {
            navigator.setMarkerOvelayVisible(z);
        }
    }

    public void setNaviCallback(NaviCallback callback) {
        if (navigator != null) {
            navigator.setNaviCallback(callback);
        }
    }

    public synchronized boolean isArriveDest() {
        return navigator == null ? false : navigator.isArriveDest();
    }

    public LatLng getReportCarPosition() {
        return navigator == null ? null : navigator.getReportCarPosition();
    }

    /**
     * Forwards each location tick with its time and guidance JSON under the proxy lock.
     */
    public synchronized void notifyLocationChanged(GpsLocation old, int nowTime, String guidJson) {
        if (navigator != null) {
            navigator.onLocationChanged(old, nowTime, guidJson);
        }
    }

    public synchronized void modifyDestination(GpsLocation old, LatLng latLng) {
        if (navigator != null) {
            navigator.modifyDestination(old, latLng);
        }
    }

    /**
     * Zero when there is no navigator, so a missing navigator reads the same as no remaining time.
     */
    public int getRemainTime() {
        return navigator == null ? 0 : navigator.getRemainTime();
    }

    public synchronized void onStatusUpdate(String routeId, int legIndex, String guidService) {
        if (navigator != null) {
            navigator.onStatusUpdate(routeId, legIndex, guidService);
        }
    }

    public synchronized void setStartDestinationPosition(GpsLocation gpsLocation, LatLng latLng) {
        if (navigator != null) {
            navigator.setStartDestinationPosition(gpsLocation, latLng);
        }
    }

    public void setSearchRouteCallback(SearchRouteCallback callback) {
        if (navigator != null) {
            navigator.setSearchRouteCallbck(callback);
        }
    }

    /**
     * The four margins are passed on in the order given.
     */
    public void setNavigationLineMargin(int i, int i2, int i3, int i4) {
        if (navigator != null) {
            navigator.setNavigationLineMargin(i, i2, i3, i4);
        }

    }

    public Marker getCarMarker() {
        return navigator == null ? null : navigator.getCarMarker();
    }

    public void setZoomPoints(List<LatLng> zoomPoints) {
        if (navigator != null) {
            navigator.setZoomPoints(zoomPoints);
        }
    }

    /**
     * Final because the constructor and the vendor-change listener both call it. Any Exception
     * from DownloadTask.create is swallowed and leaves the field null, turning every forwarding
     * method into a no-op until a later vendor change succeeds in creating one.
     */
    public final void createNavigator(Context context, Map map) {
        try {
            this.navigator = DownloadTask.create(context, map);
        } catch (Exception e) {
            this.navigator = null;
        }
    }
}
