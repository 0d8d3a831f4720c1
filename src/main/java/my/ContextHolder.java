/*
 * Stores the application context of whatever context is given, so no activity is kept alive.
 * Passing null clears it, and getContext then returns null.
 */
package my;

import android.content.Context;

/** The application context that the OneSDK's parts share. */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
