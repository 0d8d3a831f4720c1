/*
 * Opens a private preferences file by name; each write method returns an editor holding one
 * change, which the caller must apply or commit or the change is lost.
 */
package dz;

import android.content.Context;
import android.content.SharedPreferences;

/** One SharedPreferences file of the OneSDK; each change is an editor to apply. */
public class SpStore {
    private final SharedPreferences prefs;

    public SpStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens a new editor, so changes made through separate calls are not batched
     * together.
     */
    public SharedPreferences.Editor remove(String key) {
        return prefs.edit().remove(key);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return prefs.edit().putInt(key, value);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }
}
