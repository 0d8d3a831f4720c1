/*
 * Singleton wrapper around one SharedPreferences file named after the app, with typed get and put
 * helpers. Every put opens a fresh editor and applies it through applyEditor. With apply, a read
 * right after a put sees the new value in memory while the disk write finishes later.
 */
package upgrade.helper;

import android.content.Context;
import android.content.SharedPreferences;

import util.DeviceInfo;

public class UpgradePrefs {
    public static final String KEY_APP_VERSION = "key_app_version";
    public static final String KEY_LAST_VERSION = "key_last_version";
    public static final String KEY_SUUID = "key_suuid";
    public static final String KEY_TASK_ID = "key_task_id";
    public static final String KEY_UPDATE_APK_OLD_PATH = "key_update_apk_old_path";
    public static final String KEY_UPDATE_INTERVAL = "key_update_interval";
    public static final String KEY_UPDATE_TYPE = "key_update_type";
    public static final String KEY_VERSION_ID = "key_version_id";
    public static UpgradePrefs instance;
    public SharedPreferences preferences;

    public UpgradePrefs(Context context) {
        // Mode 0 is MODE_PRIVATE. The file name is the app name plus a _preferences suffix, so the
        // app name must be available when the first instance is built.
        this.preferences = context.getApplicationContext().getSharedPreferences(DeviceInfo.getAppName() + "_preferences", 0);
    }

    /**
     * The first call creates the instance, and later calls return that instance whatever context
     * they pass.
     */
    public static UpgradePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePrefs(context.getApplicationContext());
        }
        return instance;
    }

    public final void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        applyEditor(edit);
    }

    /**
     * Each getter returns defValue when the key is absent.
     */
    public int getInt(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong(key, value);
        applyEditor(edit);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(key, value);
        applyEditor(edit);
    }

    public long getLong(String key, long defValue) {
        return this.preferences.getLong(key, defValue);
    }
}
