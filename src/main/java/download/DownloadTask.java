package download;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.BusinessContext;

import java.util.UUID;

/** The install's own id (suuid) that requests carry: made once, then kept in the app's preferences. */
public class DownloadTask {
    private static final String PREFS = "download_task";
    private static final String KEY_SUUID = "suuid";

    public static synchronized String getSuuid() {
        Context context = BusinessContext.getInstance().getAppContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String suuid = prefs.getString(KEY_SUUID, null);
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_SUUID, suuid).apply();
        }
        return suuid;
    }
}
