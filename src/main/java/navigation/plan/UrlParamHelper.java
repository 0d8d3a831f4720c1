/*
 * Static helpers that each append one group of query parameters to a shared StringBuffer, so a
 * getUrl can call them in turn after appendBaseUrl. Every parameter starts with '&', and its value
 * passes through String.valueOf and then Uri.encode. The base URL and the extra params are the
 * only text written without encoding.
 */
package navigation.plan;

import android.net.Uri;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;

import java.util.List;

import navi.route.RoutePoint;
import waypoint.RouteWaypoint;

/** Writes the parts of a route-planning request, each parameter as "&name=value" with the value encoded. */
public final class UrlParamHelper {
    private UrlParamHelper() {
    }

    /**
     * Example: name "from_name" with value "A B" appends "&from_name=A%20B". A null value becomes
     * the text "null", which is why callers turn a null ticket, order id or ddfp into empty text
     * first.
     */
    private static void param(StringBuffer url, String name, Object value) {
        url.append('&').append(name).append('=').append(Uri.encode(String.valueOf(value)));
    }

    /**
     * Longitude comes first: lat 39.9 with lng 116.4 gives "116.4,39.9", which param then writes
     * encoded as "116.4%2C39.9".
     */
    private static String coords(LatLng point) {
        return point.longitude + "," + point.latitude;
    }

    /** The server's address; nothing when there is none. */
    public static void appendBaseUrl(StringBuffer url, String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            url.append(baseUrl);
        }
    }

    /** The start, as "lng,lat" when it has coordinates, and its name; the search type says how it was chosen. */
    public static void appendStartPoint(StringBuffer url, RoutePoint start, int searchType) {
        appendPoint(url, "from", start);
        param(url, "from_type", searchType);
    }

    public static void appendEndPoint(StringBuffer url, RoutePoint end, int searchType) {
        appendPoint(url, "to", end);
    }

    /**
     * The point itself must not be null. Coordinates and name are each skipped when missing, so a
     * point with neither writes nothing at all.
     */
    private static void appendPoint(StringBuffer url, String name, RoutePoint point) {
        if (point.location != null) {
            param(url, name, coords(point.location));
        }
        if (!TextUtils.isEmpty(point.address)) {
            param(url, name + "_name", point.address);
        }
    }

    public static void appendFixedParams(StringBuffer url) {
        param(url, "os", "android");
        param(url, "coord_type", "wgs84");
    }

    public static void appendTicketOrder(StringBuffer url, String ticket, String orderId) {
        param(url, "ticket", ticket == null ? "" : ticket);
        param(url, "order_id", orderId == null ? "" : orderId);
    }

    public static void appendSessionParams(StringBuffer url, int sessionId, int searchType) {
        param(url, "session_id", sessionId);
        param(url, "search_type", searchType);
    }

    /** The via points as "lng,lat" joined by ";", then the route's type and weight. */
    public static void appendRouteParams(StringBuffer url, List<RouteWaypoint> viaPoints, int routeType, float routeWeight) {
        // A null or empty list writes no via parameter, while route_type and route_weight are
        // always written.
        if (viaPoints != null && !viaPoints.isEmpty()) {
            StringBuilder via = new StringBuilder();
            for (RouteWaypoint waypoint : viaPoints) {
                // Null waypoints and waypoints without a point are skipped, and the separator goes
                // only between written entries, so A, null, C gives "A;C".
                if (waypoint != null && waypoint.point != null) {
                    if (via.length() > 0) {
                        via.append(';');
                    }
                    via.append(coords(waypoint.point));
                }
            }
            param(url, "via", via);
        }
        param(url, "route_type", routeType);
        param(url, "route_weight", routeWeight);
    }

    /** Extra parameters already written as "a=1&b=2"; nothing when empty. */
    public static void appendExtraParams(StringBuffer url, String extraParams) {
        // Appended as given, without encoding, so the text must already be encoded.
        if (!TextUtils.isEmpty(extraParams)) {
            url.append('&').append(extraParams);
        }
    }

    public static void appendDdfp(StringBuffer url, String ddfp) {
        param(url, "ddfp", ddfp == null ? "" : ddfp);
    }
}
