/*
 * Wraps a navigator built by NaviFactory for a map and forwards route points, locations and
 * positions to it. The constructor binds once. When the map is non-null, it also registers a
 * vendor-change listener that rebuilds the navigator for the same map, so the navigator field can
 * be replaced at any time. If creation throws, navigator becomes null and each forwarding method
 * does nothing.
 */
package app.route.model;

import app.navi.NaviFactory;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;

import java.util.List;

public class NaviMapHelper {
    public com.didi.common.navigation.internal.navi.Navigator navigator;

    public NaviMapHelper(Map map) {
        bindMap(map);
        if (map != null) {
            map.addOnMapVendorChangeListener(new Map.OnMapVendorChangeListener() {
                @Override
                public void onMapVendorChanged(MapVendor vendor) {
                    onMapLoaded(map);
                }
            });
        }
    }

    private void onMapLoaded(Map map) {
        bindMap(map);
    }

    /**
     * Replaces the current navigator. An Exception from NaviFactory.create leaves the field null
     * instead of keeping the previous navigator.
     */
    public final void bindMap(Map map) {
        try {
            navigator = NaviFactory.create(map);
        } catch (Exception e) {
            navigator = null;
        }
    }

    public com.didi.common.navigation.internal.navi.Navigator getNavigator() {
        return navigator;
    }

    public void setRoutePoints(List<LatLng> list) {
        if (navigator != null) {
            navigator.setRoutePoints(list);
        }
    }

    /**
     * Forwards a single location sample to navigator.updateLocation; no listener is stored.
     */
    public void setNaviListener(NaviLocation location) {
        if (navigator != null) {
            navigator.updateLocation(location);
        }
    }

    public void setCurrentLocation(LatLng loc) {
        if (navigator != null) {
            navigator.setCurrentPosition(loc);
        }
    }
}
