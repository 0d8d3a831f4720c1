/*
 * Forwards to SystemServiceUtil, so the result is null for a null context and the context's
 * service otherwise.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** The system-service lookup under the name the voice assistant's permission check uses. */
public class SystemServiceUtils {

    public static Object getSystemService(Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }
}
