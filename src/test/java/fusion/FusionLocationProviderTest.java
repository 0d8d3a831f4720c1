/*
 * Checks how FusionLocationProvider.getInstance picks its cached singleton: DefaultProvider when
 * ApolloProxy's v3Enabled flag is off, and V3FusionProvider when it is on. The instance and the
 * flag are both static, so each test clears them first and the @After hook resets them. Without
 * this, one test's provider would be reused by the next.
 */
package fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import com.didi.flp.data_structure.FLPLocation;
import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.V3FusionProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coord.CoordConverter;

/** The fused-location factory picks its provider by the V3 switch; the default one hands on converted copies. */
@RunWith(RobolectricTestRunner.class)
public class FusionLocationProviderTest {

    @After
    public void reset() {
        // Clearing the static instance makes the next getInstance choose again, using the flag as
        // it stands at that moment.
        FusionLocationProvider.instance = null;
        ApolloProxy.getInstance().v3Enabled = false;
    }

    @Test
    public void defaultProviderHandsOnConvertedCopy() {
        FusionLocationProvider.instance = null;
        ApolloProxy.getInstance().v3Enabled = false;
        FusionLocationProvider provider = FusionLocationProvider.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(provider instanceof DefaultProvider);
        // A fresh default provider reports a status code of -1 before any listener is set.
        assertEquals(-1, provider.getStatusCode());

        List<Location> seen = new ArrayList<>();
        provider.setLocationListener(new LocationListener() {
            @Override
            public void onFlpLocation(FLPLocation location) {
            }

            @Override
            public void onStatusChanged(int statusCode) {
            }

            @Override
            public void onLocationChanged(Location genericLoc) {
                seen.add(genericLoc);
            }
        });
        Location loc = new Location("fused");
        loc.setLatitude(39.9);
        loc.setLongitude(116.4);
        // notifyListener hands onLocationChanged a converted copy. Its coordinates match
        // CoordConverter.convert(116.4, 39.9, 0.0), longitude first, while loc itself keeps
        // latitude 39.9 exactly.
        provider.notifyListener(loc);
        double[] expected = CoordConverter.convert(116.4, 39.9, 0.0);
        assertEquals(1, seen.size());
        assertEquals(expected[0], seen.get(0).getLongitude(), 1e-9);
        assertEquals(expected[1], seen.get(0).getLatitude(), 1e-9);
        assertEquals(39.9, loc.getLatitude(), 0.0);
    }

    @Test
    public void v3SwitchPicksTheV3Provider() {
        FusionLocationProvider.instance = null;
        ApolloProxy.getInstance().v3Enabled = true;
        assertTrue(FusionLocationProvider.getInstance(RuntimeEnvironment.getApplication()) instanceof V3FusionProvider);
    }
}
