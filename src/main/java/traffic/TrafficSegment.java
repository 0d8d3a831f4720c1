/*
 * A plain mutable record with public fields and no checks; indices and offsets are stored as
 * given.
 */
package traffic;

import com.didi.map.outer.model.LatLng;

/** The traffic status of a stretch of the route, between two point indices and their offsets. */
public class TrafficSegment {
    public LatLng point;
    public int startIndex;
    public int endIndex;
    public int startOffset;
    public int endOffset;
    public int status;
}
