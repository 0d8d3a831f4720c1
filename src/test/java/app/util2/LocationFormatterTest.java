/*
 * Stores a fix in the shared LocationStorage and checks the line LocationFormatter builds from it,
 * then the empty and null cases. tearDown clears the stored location so the empty case cannot see
 * a fix left by another test.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last known location as one CSV line: coordinates, fix data, time, mock flag and its tag. */
@RunWith(RobolectricTestRunner.class)
public class LocationFormatterTest {

    @After
    public void tearDown() {
        LocationStorage.getInstance().setLastLocation(null);
    }

    @Test
    public void lastLocationBecomesALine() {
        Location fix = new Location("gps");
        fix.setLatitude(1.5);
        fix.setLongitude(2.5);
        fix.setAccuracy(3f);
        fix.setTime(1000);
        LocationStorage.getInstance().setLastLocation(DIDILocation.fromLocation(fix, "gps", 0, 0));
        // Latitude, longitude and accuracy print as doubles, then the three unset fix values as
        // 0.0, the time in milliseconds, N for a fix that is not mocked, and finally the gps tag.
        assertEquals("1.5,2.5,3.0,0.0,0.0,0.0,1000,N,gps", new LocationFormatter().format(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void noLocationIsEmptyAndNoContextIsNull() {
        assertEquals("", new LocationFormatter().format(RuntimeEnvironment.getApplication()));
        // With no stored fix the line is empty, while a null context gives null instead.
        assertNull(new LocationFormatter().format(null));
    }
}
