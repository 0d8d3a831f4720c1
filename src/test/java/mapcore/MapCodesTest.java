/*
 * Pins the value MapCodes.getCodeValue gives for a few codes, the zero it gives for code 30, and
 * the fixed maximum and minimum the class reports.
 */
package mapcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MapCodesTest {
    @Test
    public void codesMapToTheirValues() {
        assertEquals(85, MapCodes.getCodeValue(1));
        assertEquals(95, MapCodes.getCodeValue(4));
        assertEquals(68, MapCodes.getCodeValue(16));
        assertEquals(0, MapCodes.getCodeValue(30));
        assertEquals(120, MapCodes.getMaxValue());
        assertEquals(30, MapCodes.getMinValue());
    }
}
