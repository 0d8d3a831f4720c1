/*
 * Forwards service lookups to SystemServiceUtil; a null context gives null.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** System lookups. */
public class SystemUtil {

    public static Object getSystemService(Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }
}
