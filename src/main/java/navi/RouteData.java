/*
 * Mutable holder for one route's geometry and metadata, such as points, named sections, via and
 * pass points, ids and segments, all exposed as public fields.
 */
package navi;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteData {
    public static final int NO_INDEX = -1;
    /**
     * Unlike the other lists, points and segments start null, so they must be assigned before use.
     */
    public ArrayList<LatLng> points;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> viaPoints = new ArrayList<LatLng>();
    public ArrayList<LatLng> passPoints = new ArrayList<LatLng>();
    public ArrayList<Long> ids = new ArrayList<Long>();
    public boolean valid = false;
    /**
     * Starts at NO_INDEX, -1, until it is assigned.
     */
    public int index = NO_INDEX;
    public LatLng position = null;
    public int type;
    public String name;
    public int offset = 0;
    public int count = 0;
    public ArrayList<RouteSegment> segments;
}
