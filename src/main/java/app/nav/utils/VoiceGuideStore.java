/*
 * Keeps per-user voice-assist state in the private preferences file voice_guide. Each key is a
 * fixed prefix followed by the user id. A lazily created singleton serves every caller.
 */
package app.nav.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Per user: whether they have used the voice assistant, and when the nav guide bubble was last shown. */
public final class VoiceGuideStore {
    private static final String PREFS_NAME = "voice_guide";
    private static final String KEY_USED = "used_voice_assist_";
    private static final String KEY_LAST_SHOW = "last_show_time_";
    private static volatile VoiceGuideStore instance;

    private final SharedPreferences prefs;

    private VoiceGuideStore(Context ctx) {
        // Only the application context is used, so no activity passed in stays referenced.
        prefs = ctx.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static VoiceGuideStore getInstance(Context ctx) {
        // Double-checked locking on the volatile field creates a single instance, so later calls
        // ignore the context they pass.
        if (instance == null) {
            synchronized (VoiceGuideStore.class) {
                if (instance == null) {
                    instance = new VoiceGuideStore(ctx);
                }
            }
        }
        return instance;
    }

    public boolean isUsedVoiceAssist(String userId) {
        // A null userId makes the key "used_voice_assist_null", because string concatenation
        // writes null as text.
        return prefs.getBoolean(KEY_USED + userId, false);
    }

    /** Whether the user has used the voice assistant. */
    public void saveState(String userId, boolean used) {
        // apply writes to disk in the background, but a read right after it already returns the
        // new value.
        prefs.edit().putBoolean(KEY_USED + userId, used).apply();
    }

    /** 0 when the bubble was never shown to the user. */
    public long getLastShowTime(String userId) {
        return prefs.getLong(KEY_LAST_SHOW + userId, 0L);
    }

    public void setLastShowTime(String userId, long time) {
        prefs.edit().putLong(KEY_LAST_SHOW + userId, time).apply();
    }
}
