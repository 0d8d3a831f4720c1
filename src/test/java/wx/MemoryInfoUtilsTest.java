/*
 * Checks MemoryInfoUtils.checkMemoryInfo against threshold arrays and convertStreamToString
 * against an in-memory byte stream.
 */
package wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The memory sufficiency check on cloud thresholds. */
@RunWith(RobolectricTestRunner.class)
public class MemoryInfoUtilsTest {

    @Test
    public void bothSwitchesOffIsEnough() {
        // With -1 at indices 0 and 3 the check reports enough, whatever the remaining values are.
        assertTrue(MemoryInfoUtils.checkMemoryInfo(new double[]{-1, 0, 0, -1, 0, 0, 0, 0, 0, 0, 0}));
    }

    @Test
    public void shortConfigIsEnough() {
        // Five zeros, shorter than the eleven values used elsewhere, still count as enough.
        assertTrue(MemoryInfoUtils.checkMemoryInfo(new double[5]));
    }

    @Test
    public void systemTotalBelowThresholdIsNotEnough() {
        // The test expects the system total to fall below the 1e9 at index 1, so the result is not
        // enough.
        assertFalse(MemoryInfoUtils.checkMemoryInfo(new double[]{1, 1e9, -1, -1, -1, 0, 0, 0, 0, 0, 0}));
    }

    @Test
    public void streamIsReadLineByLine() {
        // The input's last line has no newline, but the output ends with one because every line
        // read gets a \n appended.
        assertEquals("a\nb\n", MemoryInfoUtils.convertStreamToString(
                new ByteArrayInputStream("a\nb".getBytes(StandardCharsets.UTF_8))));
    }
}
