// Stand-in for the navigation UI SDK's navigation manager (com.didi.nav.sdk.common.navigation): there is no
// route engine, so each route request is handed, as given, to its listener.
package com.didi.nav.sdk.common.navigation;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

public class NavigationManager {

    public void requestRoute(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints,
                             NavigationStateListener listener) {
        if (listener != null) {
            listener.onRouteRequested(start, end, wayPoints);
        }
    }

    public interface NavigationStateListener {
        void onRouteRequested(NaviPoi start, NaviPoi end, List<DriverRouteParamReq.WayPoint> wayPoints);
    }
}
