package routing;

/** A route the navigation offers or follows. */
public class NavRoute {
}
