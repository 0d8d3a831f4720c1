package app.route.model;

import static org.junit.Assert.assertNull;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;

import java.util.List;

import org.junit.Test;

/** Without a navigation engine the helper holds no navigator, rebinds on a vendor change, and forwards nothing. */
public class NaviMapHelperTest {

    @Test
    public void noEngineLeavesTheNavigatorNullAndCallsAreSkipped() {
        Map map = new Map(MapVendor.values()[0]);
        NaviMapHelper helper = new NaviMapHelper(map);
        assertNull(helper.getNavigator());
        map.setMapVendor(MapVendor.values()[1]);
        assertNull(helper.getNavigator());
        helper.setRoutePoints(List.of(new LatLng(39.9, 116.4)));
        helper.setNaviListener(new NaviLocation());
        helper.setCurrentLocation(new LatLng(39.9, 116.4));
    }
}
