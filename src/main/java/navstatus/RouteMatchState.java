package navstatus;

/** How the current position matches the route, as the navigation listener receives it. */
public class RouteMatchState {
}
