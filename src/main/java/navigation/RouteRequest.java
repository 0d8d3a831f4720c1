package navigation;

/** A route request, handed to a RouteEventListener when one is made. */
public class RouteRequest {
}
