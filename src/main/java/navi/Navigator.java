package navi;

import navigation.ResultSupplier;
import navigation.TrafficPushListener;
import navigation.RouteInfo2;
import navigation.NavPoint;
import navigation.NamedValue;
import navigation.RouteEventListener;

import base.NaviBase;

import listener.NaviListener;
import listener.NaviStatusListener;
import listener.NaviViewListener;
import listener.RouteDataListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.ninetythreeeiijjruw_2;
import com.didi.map.outer.model.Marker;

import java.util.List;

/**
 * Most methods here share name and parameter types with NaviView, so a signature change usually
 * has to be made in both interfaces.
 */
public interface Navigator extends NaviBase {
    /**
     * Set navigation listener.
     */
    void setNaviListener(NaviListener listener);

    /**
     * Display car marker on map
     * 
     * @param map 
     * @param anchorPoint car marker anchor
     * @param zoomLevel map zoom level
     */
    void showCarMarker(DidiMap map, LatLng anchorPoint, float zoomLevel);

    /**
     * Set car marker offset.
     */
    void setCarOffset(int centerX, int centerY);

    /**
     * Set via points.
     * @param position via points
     */
    void setViaPoints(List<LatLng> position);

    /**
     * Enable off route.
     */
    void setOffRouteEnable(final boolean autoStartGuide);

    /**
     * Set auto map zoom level.
     */
    void setAutoZoom(boolean fAuto);

    long getNaviId();

    /**
     * Set current car marker image.
     */
    void setCarMarker(com.didi.map.outer.model.CarMarkerOptions carMarker);

    void clearRoute();

    /**
     * Remove route from map.
     */
    void removeFromMap();

    boolean forcePassNext();

    /**
     * arrive destination.
     */
    void arriveDestination();

    /**
     * Is near by destination ?
     */
    boolean isNearDestination(LatLng position);


    /**
     * Attach map to navigtor.
     */
    void attachMapView(MapView mapView);
    
    void setNaviView(NaviViewListener naviView);

    /**
     * Display route on map.
     * 
     * @param map 
     * @param fit fit display route while exist the route.
     */
    void addToMap(DidiMap map, boolean fit);

    /**
     * Is navigating ?
     * 
     * @return true is navigating status.
     */
    boolean isNavigating();

    /**
     * set navi route mode.
     * 
     * @param mode navi route mode.
     */
    void setNaviMode(int mode);
    
    void setVehicle(String extra);

    /**
     * Is simulate navigating ?
     * 
     * @return true is simulate navigating status.
     */
    boolean isSimulating();

    /**
     * Is started navi?
     * 
     * @return true is start navigating state.
     */
    boolean isStarted();

    boolean isShowing();

    /**
     * Calculate Route use start point,end point,and via point.
     * 
     * @return true is success calculate route.
     */
    boolean calculateRoute();

    /**
     * Set Destination position.
     */
    void setDestinationPosition(LatLng position);

    /**
     * Set Car Anchor Marker Z index.
     */
    void setCarMarkerZIndex(float zIndex);

    /**
     * calculate navi route
     * 
     * @return true is success is calculate route
     */
    boolean calculateRoute(int timeoutMs);

    void stopCalcuteRouteTask();

    /**
     * set pass point
     */
    void setPassPoints(List<LatLng> way);

    void setVoiceType(String voiceType);

    void setNavigationLineWidth(int width);

    void setNavigationLineMargin(int left, int top, int right, int bottom);

    void updateDefaultPosition(LatLng point, float zoomLevel);

    void setBroadcastEnable(boolean balter);

    void setTtsEnable(boolean tts);

    void setTrafficEnable(boolean enable);

    void setTrafficData(com.didi.navi.outer.json.RouteTrafficData data);

    /**
     * get NaviBar Hight
     */
    int getNaviBarHight();

    void setBarHeight(int height);

    void setSpeedLimit(int speed);

    void setStartPosition(NavPoint point);

    void setCurrentRoute(RouteInfo2 route, boolean locate);

    RouteInfo2 getCurrentRoute();

    /**
     * reload route
     */
    void reloadRoute();

    void refreshView();
    
    /**
     * Takes the same marker type as setCarMarker, while getCarMarker returns a different type,
     * Marker.
     */
    void setCarMarkerBitmap(com.didi.map.outer.model.CarMarkerOptions maker);

    Marker getCarMarker();

    void setRerouteEnable(boolean enable, boolean show);

    void setNaviStatusListener(NaviStatusListener listener);

    void pauseNavi();

    void stopNavi();

    void startNavi();

    void simulateNavi();

    /**
     * pauseSimulateNavi
     */
    void pauseSimulateNavi();

    /**
     * stopSimulateNavi
     */
    void stopSimulateNavi();

    void destroy();

    String getVersion();

    boolean IsMandatoryLocalNav();

    void setMapView(MapView mapView);

    /**
     * 小车是否可见
     */
    void setCarVisible(boolean visible);

    /**
     * setViaPoints, setPassPoints and setWayPoints each take a List<LatLng>; they are separate
     * setters, not overloads.
     */
    void setWayPoints(List<LatLng> points);

    boolean setPassPointNavMode(int type);

    void setKeDaXunFei(boolean bl);

    void setElectriEyesPictureEnable(boolean bl);

    void setCrossingEnlargePictureEnable(boolean bl);

    void setUseDefaultRes(boolean mIsUseDefaultRes);

    LatLng getCarPosition();

    void setMarkerOvelayVisible(boolean enable);

    /**
     * Time
     * 
     * @return The remaining time
     */
    long getRemainTime();

    /**
     * Takes an int index and returns int, unlike the no-argument getRemainTime, which returns
     * long; getRemainingDistance uses the same index form.
     */
    int getRemainingTime(int index);

    int getRemainingDistance(int index);

    long getNaviDestinationId();

    void setNamedValue(NamedValue value);

    /**
     * set route Data
     */
    void setRouteDownloader(com.didi.navi.outer.json.RoutePlanResult dataPart);

    /**
     * Progress is reported through progressCallback as a float in [0,1]; rawData and
     * latLngPolyline are the same two list types that getRouteDistance takes.
     */
    void showRouteOverview(final List<LatLng> rawData, List<ninetythreeeiijjruw_2> latLngPolyline, final int paddingPixels,
                                           ProgressCallback progressCallback);
    
    void setRouteSupplier(ResultSupplier supplier);

    /**
     * 算路回调
     */
    void setRouteCallback(RouteCallback callback);

    void setRouteDataListener(RouteDataListener deformListener);
    
    /**
     * getRouteDistanceTo takes the same two lists plus an int endIndex, and getRouteLength takes
     * only the point list.
     */
    float getRouteDistance(List<LatLng> routePosList,
            List<ninetythreeeiijjruw_2> latLngPolyline);

    float getRouteLength(List<LatLng> routeList);

    float getRouteDistanceTo(List<LatLng> routeList,
            List<ninetythreeeiijjruw_2> routePolyLine, int endIndex);

    /**
     * zoom to currentNaviView
     */
    void zoomToNaviRoute();

    /**
     * The next overload adds an int padding; this form takes none.
     */
    void zoomToLeftRoute(List<LatLng> edgePoints, List<ninetythreeeiijjruw_2> latLngPolyline);

    void zoomToLeftRoute(List<LatLng> edgePoints, List<ninetythreeeiijjruw_2> latLngPolyline, int padding);

    int getRecentlyPassedIndex();

    void setAutoChooseNaviRoute(boolean auto);

    void setTestData(byte[] data);

    void setTtsListener(RouteEventListener routeStageListener);

    void setRouteDetailEnable(boolean isShowRouteDetail);

    void setBusUserPoints(List<LatLng> list);

    boolean isRouteValid();

    boolean isPaused();

    void set3D(boolean is3D);

    /**
     * Deprecated; new callers should not rely on it.
     */
    @Deprecated
    void setMultipleRoutes(boolean show);

    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(TrafficPushListener listener);

    /**
     * Callback type for showRouteOverview; values passed to onProgress lie in [0,1].
     */
    interface ProgressCallback {
        /**
         * 
         * @param progress
         *            range : [0,1]
         */
        void onProgress(float progress);

    }

    /**
     * Registered through setRouteCallback; onRouteResult carries the success flag and the
     * RouteInfo2 in one call.
     */
    interface RouteCallback {
        /**
         * 
         * @param success
         *            is calculate success?
         * @param route
         *            calculated route
         */
        void onRouteResult(boolean success, RouteInfo2 route);

    }

}
