/*
 * Receives notices that a route was updated by id, cleared, or requested.
 */
package navigation;

public interface RouteEventListener {
    void onRouteUpdated(String routeId);
    void onRouteCleared();
    void onRouteRequest(RouteRequest request);
}
