/*
 * Maps page ids to their tracking names, giving none for an unknown id and a NullPointerException
 * for null.
 */
package app.nav.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Page ids map to their tracking names. */
public class PageNamesTest {
    @Test
    public void pageIdsMapToTrackingNames() {
        assertEquals("fullnavi", PageNames.toDisplayName("navi_page"));
        assertEquals("sixfive_homepage", PageNames.toDisplayName("psnger_main"));
        assertEquals("none", PageNames.toDisplayName("zzz"));
        // Null is not treated like an unknown id.
        assertThrows(NullPointerException.class, () -> PageNames.toDisplayName(null));
    }
}
