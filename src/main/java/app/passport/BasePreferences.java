/*
 * Base for preference stores: the subclass names the file, and typed getters read from one
 * SharedPreferences handle with caller-supplied defaults.
 */
package app.passport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePreferences {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public BasePreferences(Context context) {
        String prefsName = getPrefsName();
        // getPrefsName runs before the subclass constructor body. A null or empty name falls back
        // to the subclass's simple class name.
        prefs = context.getSharedPreferences(TextUtil.isEmpty(prefsName) ? getClass().getSimpleName() : prefsName, Context.MODE_PRIVATE);
        // One editor is created here and reused by clear.
        editor = prefs.edit();
    }

    public abstract String getPrefsName();

    public void clear() {
        // apply writes asynchronously and removes every key in this file.
        editor.clear().apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
