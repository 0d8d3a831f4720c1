/*
 * Keeps one process-wide Context in a static volatile field that init sets and getContext reads,
 * null until init runs.
 */
package assistant.core;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            // Keeps only the application context, so a passed Activity is not retained.
            context = ctx.getApplicationContext();
        }
    }

}
