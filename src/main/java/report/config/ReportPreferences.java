/*
 * Wraps one private SharedPreferences file named by PREF_NAME behind a lazily created singleton.
 * Each static getter and setter goes through getInstance(context) and reads or writes a single
 * key. Only the Context passed on the first call opens the file; later contexts are ignored.
 * Writes use apply(), so they return before the change reaches disk.
 */
package report.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPreferences {

    public static final String PREF_NAME = "key_report";
    public static final String FETCH_CONFIG_LAST_MODIFY_KEY = "fetch_config_last_modify";
    public static final String FIRST_CAMERA_REQUEST_KEY = "first_time_request_cam_per";

    public static ReportPreferences instance = null;
    public final SharedPreferences preferences;


    public ReportPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getFetchConfigLastModify(Context context) {
        return getInstance(context).preferences.getString(FETCH_CONFIG_LAST_MODIFY_KEY, "");
    }

    public static void setFetchConfigLastModify(Context context, String lastModify) {
        getInstance(context).preferences.edit().putString(FETCH_CONFIG_LAST_MODIFY_KEY, lastModify).apply();
    }

    public static synchronized ReportPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPreferences.class) {
                if (instance == null) {
                    instance = new ReportPreferences(context);
                }
            }
        }
        return instance;
    }


    public static long getFirstCameraRequestTime(Context context) {
        // Returns 0 when no time was stored, so that result cannot be told apart from a stored 0.
        return getInstance(context).preferences.getLong(FIRST_CAMERA_REQUEST_KEY, 0);
    }

    public static void setFirstCameraRequestTime(Context context, long time) {
        getInstance(context).preferences.edit().putLong(FIRST_CAMERA_REQUEST_KEY, time).apply();
    }

}
