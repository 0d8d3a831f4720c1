/*
 * Plain record of one traffic event with positions, text, numeric attributes, a kind and a
 * timestamp.
 */
package navi.route;

import com.didi.map.core.point.GeoPoint;

public class TrafficEvent {
    public int eventCode;
    public String description;
    public GeoPoint startPosition;
    public GeoPoint endPosition;
    /**
     * Several kind constants share values, 0 and 1 twice each, so a kind check can't tell those
     * pairs apart.
     */
    public static final int KIND_DEFAULT = 0;

    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;
    public static final int KIND_ONE_ALT = 1;

    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    public static final int KIND_FOUR = 4;
    public int direction;
    public int level;
    public int speed;
    public int flags;
    public int extent;
    public int severity;
    public int kind;
    public long timestamp;
}
