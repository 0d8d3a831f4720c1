/*
 * Supplies the RouteSegment list for a route identified by name.
 */
package navi;

import java.util.List;

public interface SegmentProvider {
    List<RouteSegment> getSegments(String routeName);
}
