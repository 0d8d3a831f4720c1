package app.route.model;

/**
 * One segment of the route the navigation engine returns when companion navigation starts.
 */
public class RouteSegment {
}
