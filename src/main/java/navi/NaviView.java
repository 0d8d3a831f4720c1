/*
 * Declares what a navigation view must offer on top of NaviBase: registering callbacks and event
 * listeners, loading a main route with alternates, placing and moving the car marker on a DidiMap
 * or MapView, running real and simulated guidance through start, pause and stop calls, and tuning
 * voice, traffic, zoom and line styling. Many signatures match methods also declared in Navigator.
 */
package navi;

import navigation.RouteInfo2;
import navigation.NavPoint;
import navigation.NamedValue;
import navigation.NaviEventListener;

import base.NaviBase;
import base.NaviCallback;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.ninetythreeeiijjruw_2;
import com.didi.map.outer.model.Marker;

import java.util.List;

public interface NaviView extends NaviBase{
    
    /**
     * set NaviCallBack for status changed. 
     * @param callback
     */
    public void setNaviCallback(NaviCallback callback);
    
    /**
     * set NaviEventListener for status changed. 
     * @param listener
     */
    public void setEventListener(NaviEventListener listener);

    /**
     * set car visible or no.
     * @param visible
     */
    public void setCarVisible(boolean visible);

    public boolean isCarVisible();
    
    /**
     * @param route Car Go Route
     * @param alternateRoutes Alternate Route
     */
    public void setRoutes(RouteInfo2 route,List<RouteInfo2> alternateRoutes);

    /**
     * Returns the RouteInfo2 that corresponds to a RouteData, converting to the route type that
     * setRoutes and setCurrentRoute take.
     */
    public RouteInfo2 findRouteOf(RouteData data);

    public void removeFromMap();

    /**
     * get id
     * @return NaviId
     */
    public long getNaviId();
    
    public void setNaviMode(int mode);
    
    public void setCarOffset(int head,int center);
    
    public void startNavi();
    
    public void stopNavi();
    

    /**
     * Navigator declares a method with the same parameter types and no deprecation mark.
     */
    @Deprecated
    public void updateDefaultPosition(LatLng latLng, float dir);
    
    public void simulateNavi();
    
    /**
     * Route traffic arrives here as a parsed RouteTrafficData object, while the event data on the
     * next line is passed as raw bytes.
     */
    public void setTrafficData(com.didi.navi.outer.json.RouteTrafficData data);
    
    public void setTrafficEventData(byte[] data);

    public void setVoiceBroadcast(String value, int active);

    public void setRouteDetailEnable(boolean isShowRouteDetail);

    public void setVoiceType(String value);

    public void setVehicle(String extra);
    
    public void clearRoute();

    public void stopSimulateNavi();

    public void pauseNavi();

    /**
     * pause simulate
     */
    public void pauseSimulateNavi();

    /**
     * get buttom widget hight.
     * @return hight
     */
    public int getNaviBarHight();

    public void setBarHeight(int height);


    /**
     * Takes a route as both a LatLng point list and a polyline list of the map model type, the
     * same pair that getRouteDistance accepts.
     */
    void zoomToLeftRoute(List<LatLng> edgePoints, List<ninetythreeeiijjruw_2> latLngPolyline);

    void zoomToNaviRoute();
    
    public void refreshView();

    /**
     * addTo map for MapView.
     * @param mapView DidiMapView
     */
    public void attachMapView(MapView mapView);

    public void onResume();

    /**
     * @param map DIDIMAP
     * @param only 如果当前已经导航的话，是否只显示小车
     */
    public void showOnMap(DidiMap map, boolean only);

    public void addToMap(DidiMap map, boolean fit);
    
    public void setVoiceTexts(List<String> mTTSTimes);

    public Marker getCarMarker();
    
    public boolean hasVoice(String prefix);

    /**
     * Both marker setters take CarMarkerOptions, whereas getCarMarker returns the placed Marker
     * instead.
     */
    public void setCarMarkerBitmap(com.didi.map.outer.model.CarMarkerOptions carMarkerOptions);

    public void setCarMarker(com.didi.map.outer.model.CarMarkerOptions carMarker);

    /**
     * set Is Showing 3D.
     * @param is3D
     */
    public void set3D(boolean is3D);

    void setMarkerOvelayVisible(boolean bl);

    LatLng getCarPosition();

    public void setStartPosition(NavPoint position);

    public void setUseDefaultRes(boolean isUserDefaultRes);
    
    /**
     * These four status queries take no arguments and return booleans, so they can be checked
     * before choosing between the start, pause, stop and simulate calls.
     */
    public boolean isShowing();

    public boolean isNavigating();

    public boolean isSimulating();

    public boolean isStarted();
    
    public void setNavigationLineWidth(int width);

    public void setNavigationLineMargin(int left, int top, int right, int bottom);
    
    /**
     * Returns route geometry as core DoublePoint values, unlike the LatLng lists used by the other
     * methods.
     */
    public List<DoublePoint> getRouteDoublePoints();
    
    public void setCurrentRoute(RouteInfo2 route, boolean locate);

    /**
     * Unlike getRouteLength, which reads only a point list, this also takes the polyline list that
     * zoomToLeftRoute uses.
     */
    public float getRouteDistance(List<LatLng> routeList, List<ninetythreeeiijjruw_2> latLngPolyline);

    public float getRouteLength(List<LatLng> routeList);
    
    public void recalculateRoute();

    /**
     * set mapListener
     */
    public void setMapListener(DidiMap.OnMapListener mapListener);

    /**
     * Places the car by coordinate, heading and an animation argument, while updateCarPosition
     * also takes a route index and offset.
     */
    void moveCarTo(LatLng latLng, float angel, int animator);

    void updateCarPosition(LatLng latLng, int index, int offset, float angel);

    public void setCompassEnable(boolean enable);

    public void setViaPoints(List<LatLng> points);

    public void setPassPoints(List<LatLng> points);

    public void setNamedValue(NamedValue value);

    public void setAutoZoom(boolean auto);

    public void setBroadcastEnable(boolean enable);

    public void setTtsEnable(boolean enable);

    public void setTrafficEnable(boolean enable);

    public void showCarMarker(DidiMap map, LatLng anchorPoint, float zoomLevel);

    public boolean isNearDestination(LatLng position);

    public void arriveDestination();

    /**
     * Also takes a MapView, like attachMapView.
     */
    public void setMapView(MapView mapView);
}
