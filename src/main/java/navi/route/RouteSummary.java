/*
 * Holds one route's display summary: maneuver and road text, distance and duration, a toll mode
 * with its description, link, via-point, stop-point, lane and segment lists, and a
 * DownloadListener reference. Equality compares the text fields, toll mode, route type, priority
 * and title plus the primary and secondary link lists, and leaves the distance total, duration and
 * the other lists out. Maneuver phrases are kept as Chinese string constants named after the move
 * each one describes.
 */
package navi.route;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import navigation.DownloadListener;
import navigation.LaneInfo;
import navigation.RouteSegment;
import navigation.ViaPoint;

public class RouteSummary extends RouteBase {
    public String startLabel;
    /**
     * These text fields start empty rather than null because equals calls equals on each without a
     * null check; startLabel and routeName are outside that comparison and start null.
     */
    public String directionText = "";
    public String roadName = "";
    public String summaryText = "";
    public String distanceText = "";
    public String routeName;
    public int durationMinutes;
    public int totalDistance;
    public boolean finished = false;
    /**
     * tollDescription follows tollMode only through setTollMode; writing the field directly leaves
     * the description as it was.
     */
    public int tollMode = 0;
    public String tollDescription = "";
    public int routeType;
    public ArrayList<LaneInfo> lanes;
    public ArrayList<RouteLink> linkSequence;
    public ArrayList<RouteLink> primaryLinks;
    public ArrayList<RouteLink> secondaryLinks;
    public ArrayList<ViaPoint> viaPoints;
    public ArrayList<ViaPoint> stopPoints;
    public ArrayList<RouteSegment> segmentList;
    public static final int TOLL_NONE = 0; // 不收过路费
    public static final int TOLL_FULL = 1; // 收过路费
    public static final int TOLL_PARTIAL = 2; // 部分收过路费
    /**
     * Each constant's name gives the maneuver its Chinese text spells out, such as GO_STRAIGHT for
     * going straight.
     */
    public static final String GO_STRAIGHT = "直行";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String U_TURN_LEFT = "左转调头";
    public static final String U_TURN_LEFT_REAR = "左后转";
    public static final String U_TURN_RIGHT = "右后转";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final String DRIVE_LEFT_BACK = "向左后方行驶";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
    public static final String DRIVE_RIGHT_REAR = "向右后方行驶";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_RIGHT = "右转";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String KEEP_LEFT = "靠左";
    public static final String KEEP_RIGHT = "靠右";
    public static final String SLIGHT_LEFT = "偏左转";
    public static final String SLIGHT_RIGHT = "偏右转";
    public static final String START = "起点";
    public static final String VIA_POINT = "途经点";
    public static final String DESTINATION = "终点";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public DownloadListener origin;
    
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof RouteSummary) {
            RouteSummary other = (RouteSummary)o;
            // Scalars are checked first: tollMode, routeType and priority must match exactly, then
            // the distance, road, summary, direction and title strings.
            if (other.tollMode == this.tollMode && other.routeType == this.routeType && other.priority == this.priority && other.distanceText.equals(this.distanceText) && other.roadName.equals(this.roadName) && other.summaryText.equals(this.summaryText) && other.directionText.equals(this.directionText) && other.title.equals(this.title)) {
                // A link list is compared only when both sides have one; if either is null, that
                // list is skipped and cannot make the objects unequal.
                if (other.primaryLinks != null && this.primaryLinks != null) {
                    if (other.primaryLinks.size() != this.primaryLinks.size()) {
                        return false;
                    }

                    for(int i = 0; i < other.primaryLinks.size(); ++i) {
                        RouteLink otherLink = other.primaryLinks.get(i);
                        RouteLink link = this.primaryLinks.get(i);
                        // Two null entries at the same slot match and a single null fails;
                        // otherwise the addresses must be equal, and then RoutePoint.equals checks
                        // address, code and location again.
                        if ((otherLink != null || link != null) && (otherLink == null || link == null || !otherLink.address.equals(link.address) || !otherLink.equals(link))) {
                            return false;
                        }
                    }
                }

                // Same element rules as the primary list.
                if (other.secondaryLinks != null && this.secondaryLinks != null) {
                    if (other.secondaryLinks.size() != this.secondaryLinks.size()) {
                        return false;
                    }

                    for(int i = 0; i < other.secondaryLinks.size(); ++i) {
                        RouteLink otherLink = other.secondaryLinks.get(i);
                        RouteLink link = this.secondaryLinks.get(i);
                        if ((otherLink != null || link != null) && (otherLink == null || link == null || !otherLink.address.equals(link.address) || !otherLink.equals(link))) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            // Reached for null or any non-RouteSummary; RouteBase does not override equals, so
            // this is Object identity and gives false here.
            return super.equals(o);
        }
    }
    
    @Override
    public void readFrom(DataInputStream stream) throws Exception {}
    
    @Override
    public void writeTo(DataOutputStream stream) throws Exception {}
    
    public void readExtras(DataInputStream stream) throws Exception {}
    
    /**
     * Example: setTollMode(2) stores the partial-toll text and 1 the full-toll text, while 0 or
     * any other value such as 5 clears the description to empty.
     */
    public void setTollMode(int tollMode) {
        this.tollMode = tollMode;
        if (tollMode == TOLL_FULL) {
            tollDescription = "全路段收费";
            return;
        }
        if (tollMode == TOLL_PARTIAL) {
            tollDescription = "部分路段收费";
            return;
        }
        tollDescription = "";
    }
    
    public DownloadListener getOrigin() {
        return origin;
    }

    public void setOrigin(DownloadListener origin) {
        this.origin = origin;
    }
}
