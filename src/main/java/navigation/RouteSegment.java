package navigation;

/** One segment of a route summary. */
public class RouteSegment {
}
