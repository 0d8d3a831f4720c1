/*
 * Plain mutable holder for a route's title, traffic data, segments, text and index.
 */
package app.route;

import com.didi.navi.outer.json.RouteTrafficData;
import java.util.ArrayList;
import navi.RouteSegment;

public class RouteConfig {

    public static final int STATUS_OK = 0;

    public static final int STATUS_NONE = -1;

    public String title;
    public RouteTrafficData options;

    /**
     * Null until assigned; check before iterating.
     */
    public ArrayList<RouteSegment> steps = null;
    public String text = "";
    public int index = 0;
}
