/*
 * Supplies a do-nothing implementation of NavListener: each callback here ignores its arguments
 * and returns without side effects. The one value-returning method, getStatus, answers 0. A
 * subclass extends it and overrides only the events it reacts to, and the rest stay silent. No
 * method stores or reads state, so this class places no order on its calls.
 */
package navigation;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import navstatus.StatusInfo;
import navstatus.RouteMatchState;
import navstatus.VoiceEvent;
import navstatus.MapMode;
import parking.NoParkInfo;
import routing.NavRoute;
import voice.VoiceSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Not abstract, so it can also be instantiated directly as a listener that discards each event
 * declared here.
 */
public class NavListenerAdapter implements NavListener {

    /**
     * Overrides have nothing to call through to: invoking super from a subclass adds no behavior,
     * so that call may be left out.
     */
    @Override
    public void onShowDistance(String message) {

    }

    @Override
    public void onArrivalInfo(String sceneToken, NavArrivedEventBackInfo info) {

    }

    /**
     * The list is neither read nor copied here; a subclass that keeps it holds the caller's own
     * instance, so later changes by the caller show through.
     */
    @Override
    public void onRouteUpdate(String id, List<RouteInfo2> list, int level) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onSwitchMode(boolean daytime) {

    }

    @Override
    public void onShowSubtitle(String desc) {

    }

    @Override
    public void onShowValue(String label, int value) {

    }

    @Override
    public void onShowPair(String current, String next) {

    }

    @Override
    public void onShowNumber(String label, int value) {

    }

    @Override
    public void onShowName(String name) {

    }

    @Override
    public void onHideLane() {

    }

    @Override
    public void onShowText(String alert) {

    }

    @Override
    public void onShowSpeed() {

    }

    @Override
    public void onHideSpeed() {

    }

    @Override
    public void onShowCamera() {

    }

    @Override
    public void onHideCamera() {

    }

    @Override
    public void onShowRoute() {

    }

    @Override
    public void onHideRoute() {

    }

    @Override
    public void onShowLaneBar() {

    }

    @Override
    public void onHideLaneBar() {

    }

    @Override
    public void onShowLane() {

    }

    @Override
    public void onShowBubble() {

    }

    @Override
    public void onHideBubble() {

    }

    @Override
    public void onSetRoute(NavRoute segment, boolean selected) {

    }

    @Override
    public void onUpdateTime(String formatted, int total) {

    }

    @Override
    public void onSetProgress(int percent) {

    }

    /**
     * The status int is passed through untouched and no range is enforced here, so an override
     * must handle any value itself.
     */
    @Override
    public void onStatusChanged(StatusInfo route, int status) {

    }

    /**
     * The two lists are not checked for matching sizes here; an override that pairs ids with
     * colors by position must guard against unequal lengths.
     */
    @Override
    public void onLinkUpdate(String id, ArrayList<Integer> ids, ArrayList<Integer> colors) {

    }

    @Override
    public void onTick(long duration) {

    }

    @Override
    public void onSetEnabled(boolean valid) {

    }

    @Override
    public void onShowTip() {

    }

    @Override
    public void onHideTip() {

    }

    @Override
    public void onTrafficResult(NavigationTrafficResult result) {

    }

    @Override
    public void onTrafficSection(int index, NavTrafficSection section) {

    }

    @Override
    public void onSpeedInfo(NavSpeedInfo info) {

    }

    @Override
    public void onShowMessage(String msg) {

    }

    @Override
    public void onSetHighlight(boolean night) {

    }

    @Override
    public void onStreetView(StreetViewOfDest dest) {

    }

    @Override
    public void onSetCompass(boolean enabled) {

    }

    @Override
    public void onGroupUpdate(String group, ArrayList<NavigationCameraDescriptor> items) {

    }

    @Override
    public void onHighwayFacilities(ArrayList<NavHighwayFacility> list) {

    }

    @Override
    public void onExploreCameraEvent(ArrayList<NavigationCameraDescriptor> events) {

    }

    @Override
    public void onShowCount(int index, String text) {

    }

    @Override
    public void onAddCamera(NavigationCameraDescriptor camera) {

    }

    @Override
    public void onIndexesChanged(ArrayList<Integer> first, ArrayList<Integer> second) {

    }

    @Override
    public void onStepChanged(int step) {
    }

    @Override
    public void onTimeUpdate(long time, String text) {

    }

    @Override
    public void onLostVoices(NavLostVoicesInfo info) {

    }

    /**
     * A null cameras list causes no error here because it is never dereferenced; an override that
     * iterates it needs its own null check.
     */
    @Override
    public void onSignalList(boolean state, int code, List<NavigationCameraDescriptor> cameras) {

    }

    @Override
    public void onSetVisible(boolean show) {

    }

    @Override
    public void onSetLevel(int level) {

    }

    @Override
    public void onArrived(NavArrivedEventBackInfo info) {

    }

    @Override
    public void onSetBubble(boolean enabled) {

    }

    @Override
    public void onInfoUpdate(String id, RoadSegment current, LaneSegment next) {

    }

    @Override
    public void onSetTrafficEvent(List<Long> longs) {

    }

    @Override
    public void onHighwayList(ArrayList<NavHighwayFacility> list) {

    }

    /**
     * Marked nullable, so an override must handle a null segments object; the empty default never
     * touches it.
     */
    @Override
    public void onTrafficSegments(@Nullable NavTrafficSectionSegments segments) {

    }

    @Override
    public void onRetry(int attempt, LaneDescriptor descriptor) {

    }

    @Override
    public void onJsonResult(com.didi.navi.outer.json.DownloadListener jsonInfo) {

    }

    @Override
    public void onSetBar(boolean show) {

    }

    /**
     * The array is passed by reference; the default ignores it, while an override that writes into
     * it changes the caller's array.
     */
    @Override
    public void onTimes(String id, int origin, long[] values) {

    }

    @Override
    public void onNoParkEvent(NoParkInfo event) {

    }

    @Override
    public void onTrafficCause(TrafficCauseInfo info) {

    }

    @Override
    public void onShowIcon(String icon, Drawable drawable) {

    }

    @Override
    public void onLocation(LatLng point) {

    }

    @Override
    public void onLaneInfo(LaneDescriptor descriptor) {

    }

    /**
     * The NonNull annotation states that callers pass a non-null param; it is a lint hint, not a
     * runtime check.
     */
    @Override
    public void onBubbleClick(@NonNull ClickBlockBubbleParam param) {

    }

    @Override
    public void onVoiceSource(VoiceSource source) {

    }

    @Override
    public void onVoiceEvent(VoiceEvent voiceInfo) {

    }

    @Override
    public void onMapMode(boolean phone, MapMode voiceMode) {

    }

    @Override
    public void onSetSound(boolean enabled) {

    }

    /**
     * Both arguments may be null per their annotations, so an override must handle a missing id, a
     * missing drawable, or both.
     */
    @Override
    public void onSetIcon(@Nullable String id, @Nullable Drawable drawable) {

    }

    @Override
    public void onFlagChanged(String type, boolean changed) {

    }

    @Override
    public void onHideSign() {

    }

    @Override
    public void onShowTitle(String title) {

    }

    @Override
    public void onShowSign() {
    }

    @Override
    public void onHideDetail() {
    }

    @Override
    public void onPointUpdate(ArrayList<Integer> indexes, ArrayList<LatLng> points) {

    }

    /**
     * The byte array is neither copied nor validated here; an override should treat a null or
     * empty array as possible input.
     */
    @Override
    public void onBinaryData(String template, byte[] data, boolean show) {

    }

    @Override
    public void onNotice(String id, LaneDescriptor descriptor) {

    }

    @Override
    public void onDriverYaw(DriverYawReason reason) {

    }

    @Override
    public void onHideTitle() {

    }

    @Override
    public void onSetMute(boolean b) {

    }

    @Override
    public void onSetOverlay(boolean enabled) {

    }

    /**
     * As with the other paired-list callbacks, nothing here checks that layerIds and points have
     * the same length or are non-null.
     */
    @Override
    public void onPathUpdate(String id, ArrayList<Integer> layerIds, ArrayList<LatLng> points) {

    }

    @Override
    public void onIconUpdate(String uid, Drawable bg, int index) {

    }

    @Override
    public void onAttach(NavigationContext chainInfo) {

    }

    @Override
    public void onParallelRoad(ParallelRoadInfo info) {

    }

    @Override
    public void onShowDetail() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRouteSelected(boolean forceRefresh, NavRoute navInfo) {

    }

    @Override
    public void onCorners(List<NavRoute> segments) {

    }

    /**
     * Answers 0 for any state, including null, because the argument is never read; a subclass that
     * needs a real status must override this.
     */
    @Override
    public int getStatus(RouteMatchState state) {
        return 0;
    }

    @Override
    public void onRerouteStart() {

    }
}
