/*
 * Plain mutable holder of lane index, distance, counts, order, status, width and spacing.
 */
package navigation;

public class LaneSegment {
    public int laneIndex;
    public double laneDistance;
    public int laneCount;
    public int laneOrder;
    public int laneStatus;
    public int laneWidth;
    public float laneSpacing;

}
