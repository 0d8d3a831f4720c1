/*
 * Every call opens the private file global_shared_prefs. put picks the typed editor method with
 * instanceof and commits at once. get answers from the stored map, so the result has the type the
 * value was written with.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values of the app's shared preferences by the type of the value
 * (String, Integer, Long, Float, Boolean).
 */
public final class SharedPrefsUtil {
    public static final String PREFS_NAME = "global_shared_prefs";

    private SharedPrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the value; false when the type is not one prefs can hold or the write failed. */
    public static boolean put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Other types are refused before anything is written, and so is null, because
            // instanceof is false for null.
            return false;
        }
        // commit writes synchronously and reports whether the write reached storage, unlike apply.
        return editor.commit();
    }

    /** The stored value, or defaultValue when the key is not stored. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        // The default's type is not compared: an int stored under the key comes back as an Integer
        // even if the default is a String.
        return prefs.getAll().get(key);
    }
}
