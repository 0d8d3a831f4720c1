/*
 * Callback contract that passes one RoadSegment to its implementer, returning nothing.
 */
package navigation;

public interface RoadSegmentCallback {
    void onSegment(RoadSegment segment);
}
