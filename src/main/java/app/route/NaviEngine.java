/*
 * Declares the engine surface that the route code calls for navigation control, route lists,
 * per-route metrics, guidance and map settings. In the shown callers, per-route queries are keyed
 * by a long id parsed from a route's string id. The builders read the current route, route list,
 * vision region and guide info afresh on each call rather than caching them. Two getters are
 * annotated @Nullable, so their results need a null check.
 */
package app.route;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.core.engine.car.CarEngineParam;
import com.didi.hawiinav.core.enlarge.EnlargePicture;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.RouteGroup;
import com.didi.navi.outer.json.RouteInfo;
import naviflag.NaviFlag;
import navi.route.Route;
import navigation.NamedValue;
import navigation.NavListener;
import navigation.NavPoint;
import navigation.NaviData;
import navigation.ResultSupplier;
import navigation.RouteEventListener;
import navigation.RouteStateCallback;
import navsdk.SdkVersion;
import roadevent.RoadEvent;
import routedetail.RouteDetail;
import routematch.RouteMatchInfo;
import routematch.RouteMatchState;
import routestate.RouteStateData;
import traffic.TrafficInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 导航引擎接口。
 */
public interface NaviEngine {

    void setNaviDestinationId(long destinationId);

    void setBackgroundMode(boolean background);

    List<Long> getBackupRouteIds();

    void notifyNaviEvent(int eventType, String data, int length);

    void setRouteMatchState(RouteMatchState state);

    void setVoiceVolume(int voiceType);

    void setRouteInfos(List<RouteInfo> routes);

    void setRouteInfoById(RouteInfo routeInfo, long routeId);

    HashMap<Long, RouteDetail> getRouteDetailMap();

    String decodeRouteText(byte[] routeInfo, long routeId);

    void setRouteSelected(RouteItem selectedRoute, boolean voice);

    Route getMainRoute();

    void setTrafficLightIndices(int[] trafficList);

    void setNaviStateListener(NaviStateListener listener);

    void setRouteState(RouteStateData optionJson);

    void SwitchToRoadType(int roadType, int type);

    RouteItem getRouteById(long routeID);

    void arriveDestination();

    /**
     * The result goes through toMinutes, so negatives read as 0 minutes and values below 60 as 1.
     */
    int getRemainTime(long routeID);

    long getNaviSessionId();

    void closeCurrentMJO();

    void setRouteWithIndex(Route nextRoute, int index);

    /**
     * A null list stops the marker refresh; null items and items with an empty id are skipped.
     */
    List<RouteItem> getRouteList();

    void switchRoute(Route nextRoute);

    long getNaviStartTime();

    List<Long> getAllRouteIds();

    Context getContext();

    /**
     * Its route id string is parsed with Long.valueOf, so it must hold a decimal number.
     */
    Route getCurrentRoute();

    RouteMatchInfo getMatchedRouteInfo();

    String getNGVoiceContent(int skipDistance);

    String getNaviContext();

    long getNaviDestinationId();

    NaviFlag getNaviFlag();

    int getRecentlyPassedIndex();

    /**
     * Takes an int route id, while the per-route queries used by the marker code take a long.
     */
    @Nullable
    TrafficInfo getRemainTrafficInfo(int routeId);

    RouteDownloader getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    boolean isNavigating();

    int computeRouteDistance(long routeID, int calType, int[] trafficIdxs, int[] trafficLens);

    void setNaviListener(NavListener naviListener);

    NaviData.RouteData getRouteData(long routeId);

    String getRouteSdkId();

    int getTrafficLightAt(int index);

    int getRouteIndexOf(Route tempRoute);

    void navPushData(int dataType, String data);

    long getCurrentRouteId();

    boolean isRouteReady();

    void setFollowMode(boolean followMode);

    void resumeNavi();

    SdkVersion.NaviInfo getNaviRouteInfo();

    void setPassPointIndex(int index);

    void setAutoMute(boolean autoMute);

    SdkVersion.RouteSummary getRouteSummary(long routeId);

    void setRouteTags(long routeID, List<RouteTagKey> tag);

    void planRouteSegment(LatLng start, LatLng end, int routeId, double duration, int[] type);

    void sendUiEvent(int voiceType, Object naviInfo);

    void restartNavi();

    RGGPSPoint_t getGpsPoint(long tstampMs);

    int getRemainTraffics(int needRange);

    boolean applyRouteState(Route route, boolean dynamicArg, int deviateType);

    SdkVersion.NaviInfo getNaviProgress();

    String getRouteSegmentText(long routeID);

    void setCarEngine(CarEngineParam carEngineParam);

    void resetNavi();

    void setNightMode(boolean isNight);

    void clearMarkers();

    /**
     * The result is nullable and the type argument must not be null.
     */
    @Nullable
    EnlargePicture.EnlargeResult getEnlargePicture(@NonNull String type, boolean forced);

    int getRouteTagIndex(long routeID, int currentLightSize);

    /**
     * Becomes the last comma field of an alternative route's label sign.
     */
    String getRouteTag(long routeID);

    /**
     * The marker refresh compares this value with 2 for the current route: 2 allows the bubble
     * refresh and any other value blocks it.
     */
    int getRouteKind(long routeId);

    boolean isSimulating();

    List<LatLng> getRoutePoints();

    void setRouteVisible(long rid, boolean isMain, boolean visible);

    long getLastRouteId();

    /**
     * Only the absolute difference between two routes' counts is used, and only in a log line.
     */
    int getJamCount(long routeID);

    int getBearing(LatLng current, LatLng next);

    List<SdkVersion.RouteSegmentInfo> getRouteSections(long routeID);

    void setRouteTag(String tag);

    /**
     * BestViewParamBuilder passes the first four bound points in order; a null result makes it
     * return an empty object, and isInteract decides whether the distance is reported.
     */
    SdkVersion.VisionRegion getVisionRegion(LatLng current, LatLng next, LatLng next2, LatLng next3);

    String getRouteName(long routeID);

    void planRouteSegments(int startIndex, double startDistance, LatLng start, int endIndex, double endDistance,
            LatLng end, int[] type);

    /**
     * A true result copies the label sign into chargeInfo.
     */
    boolean isChargeRoute(long routeId);

    void setTrafficEvents(long rid, List<TrafficEventRoutePoint> points);

    void setLogTag(String tag);

    String getRouteDisplayName(long routeID);

    void setRouteGuideEnabled(boolean enabled);

    void setResultSupplier(ResultSupplier supplier);

    void setAlternativeRoutes(List<RouteGroup.RouteGroupItem> recommendRouteGroups);

    void setRoadEventState(int state);

    /**
     * The builder tolerates null here, writing nextTurnDist 0 and logging null.
     */
    SdkVersion.GuideInfo getGuideInfo();

    void clearRouteCache();

    String getCurrentRouteName();

    int getRouteCount();

    /**
     * Only the size of this list is read, for logging; null is tolerated.
     */
    List<SdkVersion.PassPoint> getRouteMarkerSections(long routeID);

    String getRouteLocation(long routeId);

    void feedAudioData(byte[] audioData, int sampleRate, int channelCount, int bytesPerSample);

    void onDestroy();

    void onLocationChanged(NavPoint point, int bearing, String k);

    int getRouteIndex(long routeId);

    boolean playMannalVoice();

    /**
     * The difference of two remaining lengths is narrowed to int before it goes on a label.
     */
    long getRouteLengthRemain(long routeID);

    /**
     * Alternative minus current gives the traffic-light difference on the label.
     */
    int getRouteTrafficLightCount(long routeID);

    String getNaviStatus();

    void sendActionToNG(int action);

    void setCrossingEnlargePictureEnable(boolean isShowCrossingEnlargePic);

    boolean setDayNight(boolean isDay);

    void setDebug(boolean isOpen);

    void setDefaultRouteDownloader(RouteDownloader downloader);

    void setDidiDriverPhoneNumber(String phone);

    void setDidiOrder(NamedValue didiOrder);

    void setDynamicRouteState(boolean isDynamicRouteState);

    void setElectriEyesPictureEnable(boolean enable);

    void setKeDaXunFei(boolean isOpen);

    void setMp3PkgDirName(String pkgName);

    void setNGVoicePlayMode(int mode);

    void setNeedIncreasePlayPriority(boolean need);

    void setOverSpeedListener(RouteStateCallback ttsListener);

    void setPassPointNavMode(int mode);

    void setRouteDownloader(RouteDownloader downloader);

    void setSimTickCountCallBack(boolean needCount);

    void setTrafficDialogState(long routeId, boolean show);

    void setTtsListener(RouteEventListener callback);

    void setVoiceAssistantState(int ttsStyle);

    void simTickCountIncrease();

    /**
     * 启动导航
     */
    void startNavi();

    /**
     * 停止导航
     */
    void stopNavi();

    RouteDetail getRouteDetail(long rid);

    void setTrafficPoints(List<TrafficEventRoutePoint> points);

    void setNaviEventListener(NavListener listener);

    ArrayList<RoadEvent> getRouteEvents();

    void setRouteSource(String routeSource);

    int getRouteIndexAt(int index, LatLng navPoint);

    Route getRouteSnapshot();
}
