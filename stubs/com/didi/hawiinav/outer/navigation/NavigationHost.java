// Stand-in for the navigation SDK's host of a navigation session (com.didi.hawiinav.outer.navigation): the
// map and the routes drawn on it.
package com.didi.hawiinav.outer.navigation;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.MapRoute;

import java.util.ArrayList;
import java.util.List;

public interface NavigationHost {
    DidiMap getDidiMap();

    boolean isDestroyed();

    ArrayList<MapRoute> getMapRoutes();

    List<MapRoute> getMapRouteList();
}
