package app.nav.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/** The map helpers: the last fix read through the location SDK, the top-rounded bitmap, the screen size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        LocationStorage.getInstance().setLastLocation(null);
        MapUtils.screenWidth = 0;
        MapUtils.screenHeight = 0;
    }

    private static DIDILocation fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return DIDILocation.fromLocation(location, LocationManager.GPS_PROVIDER, 0, System.currentTimeMillis());
    }

    @Test
    public void lastKnownLocationIsTheSdkFixAndZeroZeroCountsAsNone() {
        LocationStorage.getInstance().setLastLocation(fix(39.9, 116.4));
        LatLng latLng = MapUtils.getLastKnownLocation(context);
        assertEquals(39.9, latLng.latitude, 1e-9);
        assertEquals(116.4, latLng.longitude, 1e-9);

        LocationStorage.getInstance().setLastLocation(fix(0, 0));
        assertNull(MapUtils.getLastKnownLocation(context));
    }

    @Test
    public void topRoundedBitmapRoundsOnlyTheTopCorners() {
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap out = MapUtils.toRoundedTopBitmap(red, 6);
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(19, 0)));
        assertEquals(Color.RED, out.getPixel(0, 19) | 0xff000000);
        assertEquals(255, Color.alpha(out.getPixel(19, 19)));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void huaweiScreenSizeWithNoContextKeepsTheCachedSize() {
        ShadowBuild.setBrand("HUAWEI");
        assertEquals(0, MapUtils.getScreenWidth(null));
        assertEquals(0, MapUtils.getScreenHeight(null));
        assertEquals(1080, MapUtils.getScreenWidth(context));
        assertEquals(2400, MapUtils.getScreenHeight(null));
    }
}
