/*
 * Forwards to SystemServiceUtil.getSystemService, which gives null for a null context and
 * otherwise asks the context.
 */
package com.peltelin.driver.util;

import android.content.Context;

/** The system-service lookup under the name the notification helpers use. */
public class ServiceUtils {

    public static Object getSystemService(Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }
}
