/*
 * Gives the app's package name from a context, and returns null instead of failing when the
 * context is null.
 */
package app;

import android.content.Context;

/** Facts about the running app. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The app's package name, null for a null context. */
    public static String getPackageName(Context ctx) {
        return ctx == null ? null : ctx.getPackageName();
    }
}
