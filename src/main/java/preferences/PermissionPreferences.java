/*
 * A lazily created singleton over the private "permission_prefs" file, storing one flag that
 * records a denied audio permission.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers whether the user denied a permission. */
public final class PermissionPreferences {
    private static final String PREFS_NAME = "permission_prefs";
    private static final String KEY_AUDIO_DENIED = "audio_permission_denied";
    private static volatile PermissionPreferences instance;

    private final SharedPreferences prefs;

    private PermissionPreferences(Context ctx) {
        prefs = ctx.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked against a volatile field, so only one instance is built. The first call's
     * context is used, and the contexts of later calls are ignored.
     */
    public static PermissionPreferences getInstance(Context ctx) {
        if (instance == null) {
            synchronized (PermissionPreferences.class) {
                if (instance == null) {
                    instance = new PermissionPreferences(ctx);
                }
            }
        }
        return instance;
    }

    public void setAudioPermissionDenied(boolean denied) {
        // apply writes the change to disk in the background.
        prefs.edit().putBoolean(KEY_AUDIO_DENIED, denied).apply();
    }

}
