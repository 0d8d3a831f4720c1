/*
 * Declares a read-only view of one computed route: its points and geometry, guidance texts,
 * traffic and lane data, tolls, timing, distance and identifying keys. setOptions is the only void
 * method. getSegment and getTurnIndex take an index, and every other method takes no arguments.
 */
package navigation;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import guidance.CameraInfo;
import guidance.GuideText;
import traffic.TrafficSegment;

import java.util.ArrayList;
import java.util.List;

public interface RouteInfo2 {
    ArrayList<Integer> getCrossIndexes();

    List<TrafficSegment> getTrafficStatus();

    /**
     * Traffic event data comes as raw bytes, and its time is given separately by
     * getTrafficEventTime.
     */
    byte[] getTrafficEvent();

    long getTrafficEventTime();

    ArrayList<LatLng> getPointList();

    List<String> getRoadNames();

    List<NavigationNodeDescriptor> getWayPoints();

    int getTime();

    List<RouteIntersectionInfo> getIntersections();

    ArrayList<GuideText> getGuideTexts();

    List<RouteSectionWithName> getRouteSections();

    int getTollCount();

    String getRouteSummary();

    boolean isHighlighted();

    List<LatLng> getRoutePoints();

    LatLng getViaPoint();

    String getRouteName();

    long getEstimatedTime();

    /**
     * Marked nullable, so callers must check for null here, and likewise for getCurrentSegment and
     * getClickBlockBubbles.
     */
    @Nullable
    FutureTrafficDescriptor getFutureTraffic();

    String getSegmentName();

    int getTurnIndex(int index);

    LatLng getStartPoint();

    int getTrafficLightCount();

    ArrayList<GuideText> getTrafficEvents();

    LatLng getEndPoint();

    String getAvoidEventId();

    boolean isMainRoute();

    void setOptions(RouteInfo options);

    RouteSegment getSegment(int i);

    RouteSegment getRouteSegment();

    String getRouteCode();

    String getRouteDescription();

    boolean isValid();

    LatLng getDestinationPoint();

    int getLaneCount();



    int getCityCode();

    byte[] getExtendData();

    int getCongestionLevel();

    int getRouteLength();

    String getRouteUid();

    String getRouteTag();

    long getDistance();

    String getRouteId();

    @Nullable
    CameraInfo getCurrentSegment();

    int getRouteIndex();

    @Nullable
    List<ClickBlockBubbleParam> getClickBlockBubbles();

    boolean hasTolls();

    String getRouteKey();

    LineStatus getLineStatus();
}
