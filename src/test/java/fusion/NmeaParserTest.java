/*
 * Checks NmeaParser. It keeps parsed GGA sentences and reports the HDOP field only when the last
 * location set on it matches the sentence's position; otherwise it answers -1.
 */
package fusion;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import geo.GeoConverter;

/** The HDOP of the latest GGA sentence, given when its position is the last fix's. */
@RunWith(RobolectricTestRunner.class)
public class NmeaParserTest {
    /**
     * In the NMEA ddmm.mmmm form, 3112.5000 N is 31 + 12.5/60 = 31.2083333 degrees and 12130.0000
     * E is 121.5 degrees. The 0.9 is the HDOP field.
     */
    private static final String GGA = "$GPGGA,123519,3112.5000,N,12130.0000,E,1,08,0.9,545.4,M,46.9,M,,*47";

    private static Location fix(double lon, double lat) {
        // Coordinates go through GeoConverter.convert first. Only the fix built this way from
        // 121.5 and 31.2083333 matches the sentence.
        double[] converted = GeoConverter.convert(lon, lat);
        Location location = new Location("gps");
        location.setLongitude(converted[0]);
        location.setLatitude(converted[1]);
        return location;
    }

    @Test
    public void hdopOfTheMatchingFix() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.parse(GGA, 1L);
        assertEquals(-1f, parser.getHdop(), 0f);
        parser.setLastLocation(fix(121.5, 31.2083333333));
        assertEquals(0.9f, parser.getHdop(), 1e-6f);
        parser.setLastLocation(fix(121.6, 31.2083333333));
        assertEquals(-1f, parser.getHdop(), 0f);
    }

    @Test
    public void onlyGgaSentencesAreKept() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.parse("$GPRMC,123519,A,3112.5000,N", 1L);
        parser.parse("$BDGGA,123519,3112.5000,N", 1L);
        assertEquals(0, parser.nmeaMessages.size());
        assertEquals(31.2083333, parser.dmToDegrees(3112.5), 1e-6);
    }
}
