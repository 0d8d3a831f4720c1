/*
 * Looks up one value, of any type, in the file named package name plus "_preferences", the name
 * Android's default shared preferences use.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** Reads the app's default preferences file. */
public class PreferenceHelper {

    /** The value saved under the key, of whatever type it was saved as; null when there is none. */
    public static Object getValue(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getAll().get(key);
    }
}
