/*
 * Passes the lookup to SystemServiceUtil, so a null context gives null.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** Lookups by name. */
public class ReflectUtil {

    public static Object getSystemServiceByName(Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }
}
