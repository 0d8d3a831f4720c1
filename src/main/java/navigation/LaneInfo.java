package navigation;

/** The lanes at a point of the route. */
public class LaneInfo {
}
