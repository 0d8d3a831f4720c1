/*
 * Exercises NavigationProxy in two states. With no engine assigned it answers with defaults
 * (false, zero, null). With a recording dynamic proxy placed in its navigator field, it forwards
 * each call with its method name and arguments. The second test also checks that changing the
 * map's vendor makes the proxy stop and then destroy the held engine, leaving the field null.
 */
package app.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;

import engine.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** NavigationProxy answers defaults without an engine and forwards to the one it holds. */
@RunWith(RobolectricTestRunner.class)
public class NavigationProxyTest {

    @Test
    public void noEngineGivesDefaults() {
        // The proxy is built on a real Map with the DIDI vendor and no engine, so these defaults
        // come from the proxy itself.
        NavigationProxy proxy = new NavigationProxy(RuntimeEnvironment.getApplication(), new Map(MapVendor.DIDI));

        assertFalse(proxy.isMandatoryLocalNav());
        assertEquals(0, proxy.getRemainTime());
        assertNull(proxy.startSctxNavi(new NavigationOptions()));
    }

    @Test
    public void startNavigationForwardsAndVendorChangeRebuilds() {
        Map map = new Map(MapVendor.DIDI);
        NavigationProxy proxy = new NavigationProxy(RuntimeEnvironment.getApplication(), map);
        List<Object> calls = new ArrayList<>();
        // The dynamic proxy appends each invoked method name, followed by its arguments, to one
        // flat list and returns null, so the list shows both call order and values.
        proxy.navigator = (Navigator) Proxy.newProxyInstance(Navigator.class.getClassLoader(),
                new Class<?>[] {Navigator.class}, (p, method, args) -> {
                    calls.add(method.getName());
                    if (args != null) {
                        calls.addAll(Arrays.asList(args));
                    }
                    return null;
                });

        proxy.startNavigation("r", 0, 1);
        assertEquals(Arrays.asList("start", "r", 0, 1), calls);

        // A new vendor stops and releases the old engine, then rebuilds it through the factory,
        // which has none to give.
        map.setMapVendor(MapVendor.GOOGLE);
        // "stop" must come before "destroy", and no further call reaches the old engine after
        // them.
        assertEquals(Arrays.asList("start", "r", 0, 1, "stop", "destroy"), calls);
        assertNull(proxy.navigator);
    }
}
