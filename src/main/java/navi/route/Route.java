/*
 * Holds one navigation route's state: geometry, pass points, traffic segments, guide texts and
 * display strings, mostly as public fields with plain accessors. Progress along the pass points
 * lives in a RouteProgressTracker that the constructor builds around this route. Index reads,
 * jumps, window updates and resets all go through that tracker, and adding pass points also
 * registers a window with it. Pass points are visited in list order by advancePassPoint, and
 * getCurrentSequenceNo reads the point at the tracker's current index. Traffic segments become a
 * LineStatus on request, and finalization releases the listener.
 */
package navi.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.outer.navigation.DriverDistanceInfo;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import callback.RouteCallback;
import guidance.CameraInfo;
import guidance.GuideText;
import stream.StreamSerializable;
import traffic.TrafficSegment;

public class Route implements StreamSerializable {
    public static final int FLAG_COUNT = 4;
    public static final String FUTURE_TRAFFIC_TAG_EXPECT_TIME_KEY = "future_traffic_tag_expect_time";
    public static final int PRIORITY_HIGH = 2;
    public static final int PRIORITY_MEDIUM = 1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PASSED = 1;
    public static final int STATUS_ARRIVED = 2;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_CRUISE = 1;
    public static final int MODE_ROUNDABOUT = 2;
    public static final int MODE_FINAL = 3;
    public int spanIndex;
    public String label;
    public RouteCallback listener;
    public int state;
    public String futureTrafficTag;
    public LatLng futureTrafficPos;
    public String futureTrafficTagETA;
    public String futureTrafficToast;
    public ArrayList<GuideText> guideList;
    @Nullable
    public ArrayList<ClickBlockBubbleParam> clickBubbles;
    @Nullable
    public ArrayList<ReasonForUnreasonableRouteIconParam> iconParams;
    @Nullable
    public CameraInfo cameraInfo;
    @Nullable
    public DriverYawReason yawReason;
    public Span zoneArea;
    public long deadline;
    public ArrayList<GuideText> extraGuideList;
    public boolean enabled;
    public Object userData;
    public long timestamp;
    public byte[] rawData;
    public RoutePoint currentSection;
    public RoutePoint nextSection;
    public String meta;
    public String routeName;
    public String sourceId;
    public int priority;
    public String vehicleId;
    public String mapName;
    public byte[] blob;
    public byte[] compressed;
    public String trafficTag;
    public LatLng startPoint;
    public LatLng endPoint;
    public byte[] payload;
    public int index = 0;
    public int jumpOffset = 0;
    /**
     * Set to 101 by the only constructor and never changed afterwards, since the field is final.
     */
    public final int protocolVersion;
    public int ownerId;
    public List<RouteNode> passPoints;
    public List<LatLng> pathPoints;
    public int ticks;
    public String routeKey;
    /**
     * Final, so the list object itself is never replaced; equals compares its contents element by
     * element.
     */
    public final ArrayList<LatLng> latLngs;
    public List<RouteSectionWithName> sections;
    public Collection<RouteSectionWithName> sectionSet;
    public ArrayList<Integer> cachedIndices;
    public List<LatLng> waypoints;
    public ArrayList<Long> timeStamps;
    public boolean dirty;
    public int lastIndex;
    public LatLng snapPoint;
    public int passOffset;
    public int passIndex;
    public int nearestIndex;
    public boolean frozen;
    public boolean finished;
    public ArrayList<TrafficSegment> lineStatusItems;
    public int sectionIndex;
    public String driverTag;
    public int progress;
    public int distance;
    public int fixedDistance;
    public List<RouteIntersectionInfo> yawIntersections;
    public DriverDistanceInfo driverDistanceInfo;
    /**
     * Used by addPassPoints to size each new tracker window (minutes times 60) and also compared
     * in equals.
     */
    public final int durationMinutes;
    /**
     * Passed as the third window argument by addPassPoints and compared in equals.
     */
    public final int trafficDelay;
    @NonNull
    public final RouteProgressTracker tracker;

    public Route(final int durationMinutes, final int trafficDelay) {
        this.protocolVersion = 101;
        this.ownerId = 1;
        this.passPoints = new ArrayList<>();
        this.pathPoints = new ArrayList<>();
        this.ticks = 0;
        this.routeKey = "";
        this.latLngs = new ArrayList<>();
        this.sections = new ArrayList<>();
        this.sectionSet = new HashSet<>();
        this.cachedIndices = new ArrayList<>();
        this.waypoints = new ArrayList<>();
        this.timeStamps = new ArrayList<>();
        this.dirty = false;
        // Several indices start at -1 (lastIndex here, and nearestIndex, sectionIndex and progress
        // below) so that "not yet set" can be told apart from index or value 0.
        this.lastIndex = -1;
        this.snapPoint = null;
        this.passOffset = 0;
        this.passIndex = 0;
        this.nearestIndex = -1;
        this.frozen = false;
        this.finished = false;
        this.lineStatusItems = new ArrayList<>();
        this.sectionIndex = -1;
        this.driverTag = "";
        this.progress = -1;
        this.distance = 0;
        this.yawIntersections = new ArrayList<>();
        this.driverDistanceInfo = new DriverDistanceInfo();
        this.durationMinutes = durationMinutes;
        this.trafficDelay = trafficDelay;
        // The tracker receives this route last, so every field above is already initialized when
        // the reference is handed over.
        this.tracker = new RouteProgressTracker(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (o != null && o instanceof Route) {
            final Route route = (Route) o;
            // Only owner, traffic delay, route key, both sections, duration and the latLngs list
            // take part; pass points, traffic segments and the other fields do not. A size
            // mismatch fails here before the element loop runs.
            if (route.ownerId == this.ownerId && route.trafficDelay == this.trafficDelay && com.didi.hawaii.utils.ObjectUtils.isEqual(route.routeKey, this.routeKey) && com.didi.hawaii.utils.ObjectUtils.isEqual(route.nextSection, this.nextSection) && com.didi.hawaii.utils.ObjectUtils.isEqual(route.currentSection, this.currentSection) && route.durationMinutes == this.durationMinutes && route.latLngs.size() == this.latLngs.size()) {
                for (int i = 0; i < route.latLngs.size(); ++i) {
                    if (!com.didi.hawaii.utils.ObjectUtils.isEqual(route.latLngs.get(i), this.latLngs.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        // Any argument that is not a Route, including null, falls back to Object's identity
        // comparison.
        return super.equals(o);
    }

    @Override
    public void finalize() throws Throwable {
        // The listener is released at most once: it is nulled right after release. Nothing is
        // released when the NaviConfig skipRelease flag is on.
        if (!com.didi.hawiinav.common.utils.NaviConfig.skipRelease && listener != null) {
            listener.release();
            listener = null;
        }
        super.finalize();
    }

    @Override
    public void readFrom(final DataInputStream dataInputStream) throws Exception {
    }

    public void setTrafficTag(String trafficTag) {
        this.trafficTag = trafficTag;
    }

    public String getTrafficTag() {
        return trafficTag;
    }

    public void setPassPoints(final List<RouteNode> passPoints) {
        this.passPoints = passPoints;
    }

    public boolean checkSection(int n, final int n2) {
        // Forwards both values unchanged to the tracker's main-window update and returns its
        // result.
        return this.tracker.updateMainWindow(n, n2);
    }

    public int getCurrentIndex() {
        return this.tracker.currentIndex;
    }

    @Override
    public void writeTo(final DataOutputStream dataOutputStream) throws Exception {
    }

    public RoutePoint getCurrentSection() {
        return currentSection;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public String getLabel() {
        return label;
    }

    public void setNextSection(final RoutePoint nextSection) {
        this.nextSection = nextSection;
    }

    public void setSectionIndex(final int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void jumpTo(final int n) {
        // The index change is made by the tracker, not by writing currentIndex here.
        this.tracker.updateIndex(n);
    }

    public RoutePoint getNextSection() {
        return this.nextSection;
    }

    public void setDriverTag(final String driverTag) {
        this.driverTag = driverTag;
    }

    public int getCurrentSequenceNo() {
        // -1 before the first pass point and past the last one, where advancePassPoint leaves the
        // index at the list's size.
        if (this.tracker.currentIndex == -1 || this.tracker.currentIndex >= this.passPoints.size()) {
            return -1;
        }
        return this.passPoints.get(this.tracker.currentIndex).sequenceNo;
    }

    // Returns 2 when moved to the next pass point, 1 when moved past the last one, 0 when it can't move.
    public int advancePassPoint() {
        // Example with three pass points: at index 1 the index moves to 2 and the point's window
        // is updated; at index 2 it moves to 3 (past the end) and only the main window is updated;
        // at index 3 it logs and stays. If the index is -1, the first call moves it to 0.
        if (this.tracker.currentIndex + 1 < this.passPoints.size()) {
            this.tracker.currentIndex++;
            // Both extra window arguments are passed as Integer.MIN_VALUE rather than real values.
            this.tracker.updateWindow(this.tracker.currentIndex, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        } else if (this.tracker.currentIndex + 1 == this.passPoints.size()) {
            this.tracker.currentIndex++;
            this.tracker.updateMainWindow(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        } else {
            HWLog.log(1, "Route", "can't set passpoint because " + this.tracker.currentIndex + ", while passpoint.size=" + this.passPoints.size());
            return 0;
        }
    }

    public void setCurrentSection(final RoutePoint currentSection) {
        this.currentSection = currentSection;
        // The refresh runs after the assignment, so the tracker works with the new section.
        this.tracker.refreshMainWindow();
    }

    public @androidx.annotation.NonNull
    List<RouteNode> getPassPoints() {
        return this.passPoints;
    }

    public void addPassPoint(final RouteNode passPoint, final int sequenceNo, final int flag) {
        if (passPoint == null) {
            return;
        }
        this.passPoints.add(passPoint);
        // The window is keyed by the point's pointType, and its second argument is sequenceNo
        // times 60; for example, sequenceNo 3 gives 180. A null point adds nothing to either the
        // list or the tracker.
        this.tracker.windows.put(passPoint.pointType, new RouteProgressTracker.Window(passPoint.pointType, sequenceNo * 60, flag));
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setListener(final RouteCallback listener) {
        this.listener = listener;
    }

    public boolean updateWindowAt(final int n, final int n2, final int n3) {
        // The check short-circuits, so the tracker is only asked to update a window for an index
        // strictly ahead of the current one; for index n equal to or behind it, the result is
        // false.
        return n > this.getCurrentIndex() && this.tracker.updateWindow(n, n2, n3);
    }

    @Deprecated
    public ArrayList<LatLng> getLatLngs() {
        // Builds a fresh list from each traffic segment's point, in segment order, rather than
        // returning the latLngs field.
        final ArrayList<LatLng> list = new ArrayList<>();
        for (final TrafficSegment segment : lineStatusItems) {
            list.add(segment.point);
        }
        return list;
    }

    public RouteCallback getListener() {
        return listener;
    }

    public void setSpanIndex(final int spanIndex) {
        this.spanIndex = spanIndex;
    }

    public int getPassPointCount() {
        return this.passPoints.size();
    }

    public void clearPassPoints() {
        this.passPoints.clear();
        // The tracker is reset together with the cleared list, so its index does not point into a
        // list that no longer holds it.
        this.tracker.reset();
    }

    public void setDistance(final int distance) {
        this.distance = distance;
    }

    @NonNull
    public RouteProgressTracker getNavigator() {
        return tracker;
    }

    public @Nullable
    String getGuideLabel(int sequenceNo) {
        // Returns the text of the first guide whose sequenceNo matches, or null if the list is
        // null, empty or has no match.
        if (guideList != null && guideList.size() > 0) {
            for (GuideText guide : guideList) {
                if (guide.sequenceNo == sequenceNo) {
                    return guide.text;
                }
            }
        }

        return null;
    }

    public void setVehicleId(final String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getDistance() {
        return distance;
    }

    public int getSpanIndex() {
        return spanIndex;
    }

    public String getDriverTag() {
        return driverTag;
    }

    public int getProgress() {
        return progress;
    }

    public RouteNode getPassPoint(int i) {
        // Out-of-range indices, negative ones included, give null instead of throwing.
        return i >= 0 && i < this.passPoints.size() ? this.passPoints.get(i) : null;
    }

    // Stored as a percentage.
    public void setProgress(double value) {
        // The cast truncates toward zero; for example, 0.376 becomes 37.6 and is stored as 37.
        // Until this is called, progress keeps the constructor's -1.
        this.progress = (int) (value * 100.0D);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public LineStatus getLineStatus() {
        // Null, rather than an empty LineStatus, when there are no traffic segments.
        if (lineStatusItems == null || lineStatusItems.isEmpty()) {
            return null;
        }

        LineStatus ls = new LineStatus();
        for (TrafficSegment item : lineStatusItems) {
            // Each segment's start and end indices, offsets and status are copied into a new item,
            // in the same order as lineStatusItems.
            ls.items.add(new LineStatus.Item(item.startIndex, item.endIndex, item.startOffset, item.endOffset, item.status));
        }

        return ls;
    }

    public void readFromStream(final DataInputStream dataInputStream, boolean b) throws Exception {
    }

    public void setUserData(Object data) {
        this.userData = data;
    }

    public void addPassPoints(final Collection<RouteNode> collection) {
        if (collection == null) {
            return;
        }
        // All entries, nulls included, are appended to the list, but only non-null points get a
        // tracker window.
        this.passPoints.addAll(collection);
        for (RouteNode point : collection) {
            if (point != null) {
                // Unlike addPassPoint, every window here uses this route's durationMinutes times
                // 60 and its trafficDelay; for example, 5 minutes gives 300.
                this.tracker.windows.put(point.pointType, new RouteProgressTracker.Window(point.pointType, durationMinutes * 60, trafficDelay));
            }
        }
    }

    public Object getUserData() {
        return userData;
    }

    @Override
    public String toString() {
        // Only the four future-traffic fields are printed.
        return "Route{" +
                "futureTrafficTag='" + futureTrafficTag + '\'' +
                ", futureTrafficPos=" + futureTrafficPos +
                ", futureTrafficTagETA='" + futureTrafficTagETA + '\'' +
                ", futureTrafficToast='" + futureTrafficToast + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so each Span is tied to an enclosing Route and must be created
     * through a Route instance, as in route.new Span().
     */
    public class Span {
        public int startIndex;
        public int endIndex;
        public int type;
        public String name;
    }
}
