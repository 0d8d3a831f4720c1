/*
 * Declares the calls through which a producer pushes events, visibility toggles and data updates
 * into one implementing object. Every member is abstract, with no default bodies, so an
 * implementer must write each method, including the deprecated ones and any it ignores. All
 * methods return void except getStatus, which hands an int back to the caller. Many show calls
 * have a matching hide call for the same element, such as bubble, camera, lane, route and title,
 * so an implementation should track each element's visibility from the latest call of its pair.
 */
package navigation;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.DownloadListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;

import navstatus.RouteMatchState;
import navstatus.StatusInfo;
import navstatus.VoiceEvent;
import parking.NoParkInfo;
import routing.NavRoute;
import voice.VoiceSource;

public interface NavListener {

    /**
     * The only member with a result; the caller receives whatever int the implementation derives
     * from the given match state.
     */
    int getStatus(RouteMatchState routeMatchState);

    void onArrivalInfo(String text, NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onArrived(NavArrivedEventBackInfo navArrivedEventBackInfo);

    void onAttach(NavigationContext navigationContext);

    void onBinaryData(String key, byte[] data, boolean flag);

    /**
     * The argument is declared non-null, so implementations may use it without a null check.
     */
    void onBubbleClick(@NonNull ClickBlockBubbleParam clickBlockBubbleParam);

    void onCorners(List<NavRoute> routes);

    void onDismiss();

    void onDriverYaw(DriverYawReason driverYawReason);

    void onExploreCameraEvent(ArrayList<NavigationCameraDescriptor> cameras);

    void onFinish();

    void onFlagChanged(String key, boolean flag);

    void onGroupUpdate(String key, ArrayList<NavigationCameraDescriptor> cameras);

    void onHideBubble();

    void onHideCamera();

    void onHideDetail();

    void onHideLane();

    void onHideLaneBar();

    void onHideRoute();

    void onHideSign();

    void onHideSpeed();

    void onHideTip();

    void onHideTitle();

    void onHighwayFacilities(ArrayList<NavHighwayFacility> facilities);

    void onHighwayList(ArrayList<NavHighwayFacility> facilities);

    void onIconUpdate(String name, Drawable drawable, int value);

    /**
     * Two separate index lists arrive together; onLinkUpdate carries the same pair of list types
     * under an extra string key.
     */
    void onIndexesChanged(ArrayList<Integer> indexes, ArrayList<Integer> otherIndexes);

    void onInfoUpdate(String text, RoadSegment roadSegment, LaneSegment laneSegment);

    void onJsonResult(DownloadListener downloadListener);

    void onLaneInfo(LaneDescriptor laneDescriptor);

    void onLinkUpdate(String key, ArrayList<Integer> indexes, ArrayList<Integer> otherIndexes);

    void onLocation(LatLng latLng);

    void onLostVoices(NavLostVoicesInfo navLostVoicesInfo);

    /**
     * MapMode is written with its package name because it is not imported here, unlike the other
     * navstatus types.
     */
    void onMapMode(boolean enabled, navstatus.MapMode mapMode);

    void onNoParkEvent(NoParkInfo noParkInfo);

    void onNotice(String text, LaneDescriptor laneDescriptor);

    void onParallelRoad(ParallelRoadInfo parallelRoadInfo);

    /**
     * Deprecated, yet still abstract, so every implementer must still give it a body, even an
     * empty one.
     */
    @Deprecated
    void onPathUpdate(String key, ArrayList<Integer> indexes, ArrayList<LatLng> points);

    void onPause();

    /**
     * Deprecated like onPathUpdate, but it takes no string key.
     */
    @Deprecated
    void onPointUpdate(ArrayList<Integer> indexes, ArrayList<LatLng> points);

    void onReset();

    void onRerouteStart();

    void onRetry(int count, LaneDescriptor laneDescriptor);

    void onRouteSelected(boolean selected, NavRoute route);

    /**
     * Takes RouteInfo2 items, not the RouteInfo interface declared in this package.
     */
    void onRouteUpdate(String key, List<RouteInfo2> items, int value);

    void onSetBar(boolean enabled);

    void onSetBubble(boolean enabled);

    void onSetCompass(boolean enabled);

    void onSetEnabled(boolean enabled);

    void onSetHighlight(boolean enabled);

    /**
     * Both arguments are nullable, so implementations must accept a null name, a null drawable, or
     * both at once.
     */
    void onSetIcon(@Nullable String name, @Nullable Drawable drawable);

    void onSetLevel(int level);

    void onSetMute(boolean enabled);

    void onSetOverlay(boolean enabled);

    void onSetProgress(int progress);

    /**
     * Same NavRoute and boolean as onRouteSelected, but in reversed order; since the types differ,
     * a swapped call fails to compile rather than passing wrong values.
     */
    void onSetRoute(NavRoute route, boolean selected);

    void onSetSound(boolean enabled);

    void onSetTrafficEvent(List<Long> eventIds);

    void onSetVisible(boolean enabled);

    void onShowBubble();

    void onShowCamera();

    void onShowCount(int count, String text);

    void onShowDetail();

    void onShowDistance(String distance);

    void onShowIcon(String name, Drawable drawable);

    void onShowLane();

    void onShowLaneBar();

    void onShowMessage(String message);

    void onShowName(String name);

    void onShowNumber(String text, int number);

    void onShowPair(String first, String second);

    void onShowRoute();

    void onShowSign();

    void onShowSpeed();

    void onShowSubtitle(String subtitle);

    void onShowText(String text);

    void onShowTip();

    void onShowTitle(String title);

    void onShowValue(String text, int value);

    /**
     * Here the cameras come as a plain List, whereas the other camera callbacks take an ArrayList.
     */
    void onSignalList(boolean flag, int count, List<NavigationCameraDescriptor> cameras);

    void onSpeedInfo(NavSpeedInfo navSpeedInfo);

    /**
     * The int carries the DisPlayType.StatusType annotation, so callers are expected to pass only
     * values that annotation admits.
     */
    void onStatusChanged(StatusInfo statusInfo, @DisPlayType.StatusType int status);

    void onStepChanged(int step);

    void onStreetView(StreetViewOfDest streetViewOfDest);

    void onSwitchMode(boolean enabled);

    void onTick(long time);

    void onTimeUpdate(long time, String text);

    /**
     * count is passed apart from the array, and nothing in the signature ties it to times.length.
     */
    void onTimes(String key, int count, long[] times);

    void onTrafficCause(TrafficCauseInfo trafficCauseInfo);

    void onTrafficResult(NavigationTrafficResult navigationTrafficResult);

    void onTrafficSection(int index, NavTrafficSection navTrafficSection);

    /**
     * The argument is nullable, so implementations need a path for a missing segments object.
     */
    void onTrafficSegments(@Nullable NavTrafficSectionSegments navTrafficSectionSegments);

    void onUpdateTime(String text, int time);

    void onVoiceEvent(VoiceEvent voiceEvent);

    void onVoiceSource(VoiceSource voiceSource);

    /**
     * Delivers a single camera descriptor, unlike the list-based camera callbacks.
     */
    void onAddCamera(NavigationCameraDescriptor cameraInfo);
}
