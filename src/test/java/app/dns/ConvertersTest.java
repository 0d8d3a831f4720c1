/*
 * Checks the JSON converters for DNS record columns: a string list encodes to a compact JSON array
 * and decodes back equal, a JSON object decodes to a map, and null or empty input reads back as an
 * empty list.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DNS record columns stored as JSON text through the app's JSON parser. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void listsAndMapsRoundTrip() {
        String json = Converters.fromStringList(Arrays.asList("a", "b"));
        assertEquals("[\"a\",\"b\"]", json);
        assertEquals(Arrays.asList("a", "b"), Converters.toStringList(json));
        // Numbers in a decoded map come back as Double, so the integer 1 in the text compares
        // equal only to 1.0.
        assertEquals(Collections.singletonMap("a", 1.0), Converters.toMap("{\"a\":1}"));
    }

    @Test
    public void emptyColumnsReadBackEmpty() {
        assertEquals("", Converters.fromStringList(null));
        assertTrue(Converters.toStringList(null).isEmpty());
        assertTrue(Converters.toStringList("").isEmpty());
    }
}
