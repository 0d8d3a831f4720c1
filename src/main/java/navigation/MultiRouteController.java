/*
 * Interface for registering a multi-route callback, listing every route id, and reporting a
 * map-line click by route id and index.
 */
package navigation;

import java.util.List;

public interface MultiRouteController {

    interface OnMultiRouteCallback {
        void onMultiRoute();
    }

    void setOnMultiRouteCallback(OnMultiRouteCallback callback);

    List<Long> getAllRouteIds();

    void clickMapLine(long routeId, int index);
}
