package com.peltelin.driver.util;

import android.content.Context;

/** Looks up a system service by its name; null for a null context or when the lookup fails. */
public final class SystemServiceUtils {
    private SystemServiceUtils() {
    }

    public static Object getSystemService(Context ctx, String name) {
        if (ctx == null) {
            return null;
        }
        try {
            return ctx.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
