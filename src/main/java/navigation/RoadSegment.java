package navigation;

/** A road segment of a planned route. */
public class RoadSegment {
}
