// Stand-in for the navigation SDK's map-bound navigator (com.didi.common.navigation.internal.navi.Navigator):
// the route, location and position calls the program forwards to it. No navigation engine exists here.
package com.didi.common.navigation.internal.navi;

import com.didi.common.map.model.LatLng;

import java.util.List;

import app.route.model.NaviLocation;

public interface Navigator {

    void setRoutePoints(List<LatLng> points);

    void updateLocation(NaviLocation location);

    void setCurrentPosition(LatLng position);
}
