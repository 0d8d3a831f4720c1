/*
 * Tests the map helpers: the last location from the location SDK's store, a bitmap with rounded
 * top corners drawn with native graphics, and cached screen sizes. It also covers distance and
 * coordinate checks, a one-second repeat guard, navigation number formatting and units, and
 * helpers that open pages, invalidate views and pick resources. Several helpers keep static state,
 * so reset clears the stored location, the SDK instance, the cached sizes, the repeat guard and
 * the toggles.
 */
package app.nav.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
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
        // the SDK keeps the context it was first made with; later tests start their own
        DIDILocationManagerImpl.instance = null;
        MapUtils.screenWidth = 0;
        MapUtils.screenHeight = 0;
        MapUtils.lastViewHash = 0;
        MapUtils.lastEventTime = 0;
        Apollo.clear();
    }

    /**
     * Builds a GPS location at the given point, stamped with the current time.
     */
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

        // A location at 0, 0 counts as none, so null comes back.
        LocationStorage.getInstance().setLastLocation(fix(0, 0));
        assertNull(MapUtils.getLastKnownLocation(context));
    }

    @Test
    public void topRoundedBitmapRoundsOnlyTheTopCorners() {
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap out = MapUtils.toRoundedTopBitmap(red, 6);
        // With radius 6, the top corners of a 20 by 20 image turn transparent, while the bottom
        // corners stay opaque.
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(19, 0)));
        // OR-ing full alpha onto the pixel compares only its color, whatever alpha the bottom-left
        // corner has.
        assertEquals(Color.RED, out.getPixel(0, 19) | 0xff000000);
        assertEquals(255, Color.alpha(out.getPixel(19, 19)));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void huaweiScreenSizeWithNoContextKeepsTheCachedSize() {
        // With this brand and no context, nothing is cached yet, so both sizes are 0.
        ShadowBuild.setBrand("HUAWEI");
        assertEquals(0, MapUtils.getScreenWidth(null));
        assertEquals(0, MapUtils.getScreenHeight(null));
        // 360 dp by 800 dp at xxhdpi, 3 px per dp, gives 1080 by 2400; reading the width with a
        // context also caches the height, so a later call with a null context still gets 2400.
        assertEquals(1080, MapUtils.getScreenWidth(context));
        assertEquals(2400, MapUtils.getScreenHeight(null));
    }

    @Test
    public void distancesAndValidity() {
        // 0.001 degree of longitude at the equator is about 111.32 m, and 0.1 degree at latitude
        // 39.9 is about 8527.3 m.
        assertEquals(111.32, MapUtils.distanceByDegrees(116, 0, 116.001, 0), 0.01);
        assertEquals(8527.3, MapUtils.distanceByDegrees(116.3, 39.9, 116.4, 39.9), 0.1);
        // 0, 0 is invalid here, and so is a latitude of 91.
        assertFalse(MapUtils.isValidLatLngValues(0, 0));
        assertTrue(MapUtils.isValidLatLngValues(39.9, 116.4));
        assertTrue(MapUtils.isInvalidLatLng(new LatLng(91, 0)));
    }

    @Test
    public void theSameHashWithinASecondIsARepeat() {
        // The first call records hash 7 and its time; a second call within a second counts as a
        // repeat.
        assertFalse(MapUtils.isRapidRepeatHash(7));
        assertTrue(MapUtils.isRapidRepeatHash(7));
        // After 1100 ms the same hash is new again, and a different hash is not a repeat.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(MapUtils.isRapidRepeatHash(7));
        assertFalse(MapUtils.isRapidRepeatHash(8));
    }

    @Test
    public void navFiguresAndUnits() {
        // Distances in meters: 1234 shows one decimal, 1.2; whole or large kilometer values drop
        // the decimal; a negative gives 0.
        assertEquals("1.2", MapUtils.formatDistance(1234));
        assertEquals("5", MapUtils.formatDistance(5000));
        assertEquals("123", MapUtils.formatDistance(123456));
        assertEquals("0", MapUtils.formatDistance(-1));
        assertEquals("2.5", MapUtils.formatKm(150));
        assertEquals("3", MapUtils.formatKm(177));
        assertEquals("1", MapUtils.formatKm(0));
        // 150 splits as 2 × 60 + 30: with the flag true the value is the 30 left over and the unit
        // is minutes, with it false the value is 2 and the unit is hours.
        assertEquals("30", MapUtils.formatTimeValue(150, true));
        assertEquals("2", MapUtils.formatTimeValue(150, false));
        assertEquals(MapUtils.MINUTE_UNIT, MapUtils.getTimeUnit1(null, 150, true));
        assertEquals(context.getString(com.didi.nav.sdk.common.R.string.nav_common_hour),
                MapUtils.getTimeUnit1(context, 150, false));
        assertEquals(MapUtils.METER_UNIT, MapUtils.getDistanceUnit(999));
        assertEquals(MapUtils.HOUR_UNIT, MapUtils.getMinuteOrHourUnit(121));
        // 125 splits into 2 and 5, and 0 comes back as 0 and 1.
        assertArrayEquals(new int[]{2, 5}, MapUtils.splitMinutesSeconds(125));
        assertArrayEquals(new int[]{0, 1}, MapUtils.splitMinutesSeconds(0));
        // Seconds round half up to minutes, so 89 gives 1 and 90 gives 2.
        assertEquals(1, MapUtils.secondsToMinutesRounded(89));
        assertEquals(2, MapUtils.secondsToMinutesRounded(90));
        assertEquals("", MapUtils.formatTime(0, ""));
    }

    @Test
    public void paymentPageOpensTheWebRoute() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapUtils.openPaymentPage(activity);
        // The payment page opens as a web route, with its address passed in the url query
        // parameter.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString()
                .startsWith("unidriver://web?url="));
    }

    @Test
    public void forceInvalidateOnlyWithItsToggleOn() {
        View view = new View(context);
        MapUtils.forceInvalidate(view);
        // Without the toggle the view is left alone; with the toggle on and a zero delay,
        // forceInvalidate requests a layout.
        assertFalse(view.isLayoutRequested());
        Map<String, Object> params = Collections.singletonMap("delayTimeInMills", 0);
        Apollo.setToggle("gray_map_navi_fix_view_not_show", true, params);
        MapUtils.forceInvalidate(view);
        assertTrue(view.isLayoutRequested());
    }

    @Test
    public void highwayIconAndStartVoice() {
        assertEquals(com.didi.nav.sdk.common.R.drawable.nav_high_way_entrance_icon_fast,
                MapUtils.getHighwayIconRes(true, true));
        assertEquals(com.didi.nav.sdk.common.R.drawable.nav_high_way_exit_icon,
                MapUtils.getHighwayIconRes(false, false));
        assertEquals("navi/nav_start.wav", MapUtils.createStartVoice().file);
    }
}
