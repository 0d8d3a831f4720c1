/*
 * Implements RouteRequester by passing each requestRoute call, with its arguments unchanged, to
 * the NavigationManager given at construction.
 */
package com.didi.nav.sdk.driver.order.trip;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.navigation.NavigationManager;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

public class RouteRequesterImpl implements BaseOrderContract.RouteRequester {

    /**
     * Public and not final, so reassigning it redirects later requests; if it is null,
     * requestRoute throws NullPointerException.
     */
    public NavigationManager navigation;

    public RouteRequesterImpl(NavigationManager navigation) {
        this.navigation = navigation;
    }

    @Override
    public void requestRoute(NaviPoi startPoint, NaviPoi endPoint,
                             List<DriverRouteParamReq.WayPoint> waypoint,
                             NavigationManager.NavigationStateListener listener) {
        navigation.requestRoute(startPoint, endPoint, waypoint, listener);
    }
}
