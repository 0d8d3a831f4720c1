/*
 * Checks three helpers: PreferenceStore, which keeps one value in SQLite; GsonUtil.fromJson into
 * the small class P; and JsonUtil2.withExtra, which returns a JSON object with one more key.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hybrid.utils.JsonUtil2;
import app.track.GsonUtil;
import kotlin.Pair;

/** The single-value SQLite store, JSON to object, and a JSON copy with one more key. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndJsonTest {

    public static class P {
        int x;
    }

    @Test
    public void storeKeepsTheLastSavedValue() throws Exception {
        // open returns the store itself, so it chains onto the constructor. The test opens it
        // before any read or save and closes it at the end.
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication()).open();
        // A store that has never been written gives null.
        assertNull(store.getFirstValue());
        store.saveValue("tok");
        assertEquals("tok", store.getFirstValue());
        store.saveValue("t2");
        // After the second save, getFirstValue returns only the latest value.
        assertEquals("t2", store.getFirstValue());
        store.close();
    }

    @Test
    public void jsonBecomesAnObjectAndEmptyIsNull() {
        assertEquals(2, GsonUtil.fromJson("{\"x\":2}", P.class).x);
        // An empty string gives null, not an object with default fields.
        assertNull(GsonUtil.fromJson("", P.class));
    }

    @Test
    public void copyGetsTheExtraAndLeavesTheSource() throws Exception {
        JSONObject src = new JSONObject("{\"a\":1}");
        JSONObject out = JsonUtil2.withExtra(src, new Pair<>("b", 2));
        assertEquals(1, out.getInt("a"));
        assertEquals(2, out.getInt("b"));
        // The source object still lacks the extra key, so withExtra works on a copy.
        assertFalse(src.has("b"));
        // A null source yields an object holding only the extra pair.
        assertEquals("{\"x\":1}", JsonUtil2.withExtra(null, new Pair<>("x", 1)).toString());
    }
}
