/*
 * Exercises static map helpers: snap rates and zoom levels from AdsorbConfig, the on-screen
 * sensing check from SensingUtils, and title wrapping, colour and vendor-name helpers from
 * MapUtils. AdsorbConfig reads the remote toggle store, so the first test starts from a cleared
 * store and clears it again at the end, leaving no toggle for later tests.
 */
package mapcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Snap ranges, zoom levels and the POI text helpers, with the remote toggles off. */
@RunWith(RobolectricTestRunner.class)
public class MapHelpersTest {

    @Test
    public void snapRangesAndZoomLevels() {
        Apollo.clear();
        assertEquals(0.05f, AdsorbConfig.getAdsorbRate(0), 0f);
        assertEquals(0.01f, AdsorbConfig.getAdsorbRate(3), 0f);
        assertEquals(0.05f, AdsorbConfig.getSyncDepartureAdsorbRate(1), 0f);
        assertEquals(17f, AdsorbConfig.getDropoffMapLevel("normal_maplevel"), 0f);
        assertEquals(14f, AdsorbConfig.getDropoffMapLevel("x"), 0f);
        // An unknown key falls back to 14, while an empty key gets the same 17 as the normal key.
        assertEquals(17f, AdsorbConfig.getDropoffMapLevel(""), 0f);
        assertEquals(15f, AdsorbConfig.getPoiMapLevel(), 0f);

        // With this toggle on, its middle_range parameter replaces the default rate for range 1.
        Apollo.setToggle("map_alter_pickup_point_510", true, Collections.singletonMap("middle_range", "0.02"));
        assertEquals(0.02f, AdsorbConfig.getSyncDepartureAdsorbRate(1), 0f);
        Apollo.clear();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sensingRangeShrinksAfterADrag() {
        Context context = RuntimeEnvironment.getApplication();
        // The xxhdpi qualifier fixes the density the sensing distance is measured with. A distance
        // of 40 is within range only while the second argument is 0, and a negative distance is
        // rejected.
        assertTrue(SensingUtils.isWithinSensing(40, 0, context, SensingUtils.DESTINATION_SENSING_TYPE));
        assertFalse(SensingUtils.isWithinSensing(40, 1, context, SensingUtils.DESTINATION_SENSING_TYPE));
        assertFalse(SensingUtils.isWithinSensing(-1, 0, context, SensingUtils.DESTINATION_SENSING_TYPE));
    }

    @Test
    public void titlesBreakIntoTwoLines() {
        int[] lines = new int[1];
        // Ten characters fill the first line and the rest go to the second; lines[0] receives the
        // line count.
        assertEquals("一二三四五六七八九十\n十一十二", MapUtils.breakLineChinese("一二三四五六七八九十十一十二", lines));
        assertEquals(2, lines[0]);
        assertEquals("Central Railway \nStation North", MapUtils.breakLineEnglish("Central Railway Station North", lines));
    }

    @Test
    public void colorsAndVendors() {
        assertTrue(MapUtils.isHexColor("#FFAABB"));
        assertFalse(MapUtils.isHexColor("#FFF"));
        assertEquals("gmap", MapUtils.getVendorName(MapVendor.GOOGLE));
    }
}
