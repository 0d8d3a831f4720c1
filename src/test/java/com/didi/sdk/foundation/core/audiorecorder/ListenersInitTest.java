/*
 * Reaches each listener-set factory through reflection, as the Function0 held in its static
 * INSTANCE field. It then invokes that function and checks set semantics, a fresh set per call and
 * rejection of null on the result.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

/** The ten listener-set factories: each call gives a new empty concurrent set. */
public class ListenersInitTest {
    /**
     * These are simple class names within this package. newSet adds the package prefix, so a
     * renamed or moved factory fails with ClassNotFoundException.
     */
    private static final String[] NAMES = {"AudioUploadListenersInit", "LoginStateListenersInit",
            "MicPermissionChangedListenersInit", "OnlineStateListenersInit", "OrderOrStateListenersInit",
            "RecordDurationListenersInit", "RecordErrorListenersInit", "RecordStateListenersInit",
            "ServingStateListenersInit", "TtsListenersInit"};

    @SuppressWarnings("unchecked")
    private static Set<Object> newSet(String name) throws Exception {
        Field f = Class.forName("com.didi.sdk.foundation.core.audiorecorder." + name).getDeclaredField("INSTANCE");
        // INSTANCE need not be public, so access checks are switched off before the static field
        // is read with a null receiver.
        f.setAccessible(true);
        return (Set<Object>) ((Function0<?>) f.get(null)).invoke();
    }

    @Test
    public void eachSetKeepsOneEntryPerListenerAndRefusesNull() throws Exception {
        for (String name : NAMES) {
            Set<Object> set = newSet(name);
            Object listener = new Object();
            set.add(listener);
            set.add(listener);
            assertEquals(name, 1, set.size());
            assertNotSame(name, set, newSet(name));
            // Only a NullPointerException passes here. A silent add reaches fail, and any other
            // exception ends the test as an error.
            try {
                set.add(null);
                fail(name + " took null");
            } catch (NullPointerException expected) {
            }
        }
    }
}
