/*
 * The one place the util lookups reach the context. A null context gives null instead of throwing.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** Looks up a system service by its name; null when the context is null. */
public class SystemServiceUtil {

    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }
}
