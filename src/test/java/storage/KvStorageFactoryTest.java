/*
 * Exercises KvStorageFactory after initialising it with a config. It checks that stores of the
 * same name share their data and that old SharedPreferences content is migrated on first use. The
 * factory keeps its initialised flag and config in static fields, which each test resets and
 * restores through reflection.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** Key-value stores made by KvStorageFactory on the MMKV backend (type 2). */
@RunWith(RobolectricTestRunner.class)
public class KvStorageFactoryTest {

    /**
     * Static factory state, saved before each test and written back after it.
     */
    private boolean wasInitialized;
    private StorageConfig config;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The factory starts uninitialized, so that each test's config takes effect; afterwards it is as it was. */
    @Before
    public void uninitialize() {
        wasInitialized = ReflectionHelpers.getStaticField(KvStorageFactory.class, "mInit");
        config = ReflectionHelpers.getStaticField(KvStorageFactory.class, "config");
        ReflectionHelpers.setStaticField(KvStorageFactory.class, "mInit", false);
    }

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(KvStorageFactory.class, "mInit", wasInitialized);
        ReflectionHelpers.setStaticField(KvStorageFactory.class, "config", config);
    }

    @Test
    public void mmkvStoreKeepsValuesAndObjectsAcrossInstances() {
        KvStorageFactory.initialize(new StorageConfig(app(), false, 2, true));
        StorageService.Storage storage = new KvStorageFactory().createStorage("n");
        assertTrue(storage instanceof MmkvStorage);

        storage.putString("k", "v");
        storage.putInt("i", 7);
        storage.putObject("o", new ArrayList<>(Arrays.asList(1)));
        // A fresh factory asking for the same name must see what the first store wrote, so the
        // data belongs to the name, not to the factory or store object.
        StorageService.Storage again = new KvStorageFactory().createStorage("n");

        assertEquals("v", again.getString("k", null));
        assertEquals(7, again.getInt("i", 0));
        assertEquals(Arrays.asList(1), again.getObject("o", null));
        again.remove("k");
        assertFalse(again.containsKey("k"));
        // A removal made through the second store is also visible through the first.
        assertNull(storage.getString("k", null));
    }

    @Test
    public void oldPreferencesAreImportedOnceAndMovedToEncodedKeys() {
        KvStorageFactory.initialize(new StorageConfig(app(), false, 2, true));
        SharedPreferences old = app().getSharedPreferences("legacy", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk before the factory looks for old
        // preferences.
        old.edit().putString("token", "t1").commit();

        StorageService.Storage storage = new KvStorageFactory().createStorage("legacy");

        // The import empties the old preferences file.
        assertTrue(old.getAll().isEmpty());
        assertEquals("t1", storage.getString("token", null));
        // A later store of the same name still finds the value although the old file is now empty,
        // so the value was kept in the new store.
        assertEquals("t1", new KvStorageFactory().createStorage("legacy").getString("token", null));
    }
}
