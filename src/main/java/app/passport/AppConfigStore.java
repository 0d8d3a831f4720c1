/*
 * Reads driver settings from the imconfig preferences file through a lazily created singleton.
 * Phone and uid are kept in static volatile fields, so every instance shares them after the first
 * read. The login token comes from OneLoginFacade's store API instead of from preferences.
 */
package app.passport;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogProvider;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.OneLoginFacade;

public final class AppConfigStore extends BasePreferences {

    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_MIN_SYS = "min_sys";
    public static final String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static volatile String cachedPhone;

    public static AppConfigStore instance;

    public static volatile String cachedNearestAccount;

    public AppConfigStore(Context context) {
        super(context);
    }

    /**
     * The first call's context builds the only instance, and later calls ignore their argument.
     */
    public synchronized static AppConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfigStore.class) {
                if (instance == null) {
                    instance = new AppConfigStore(context);
                }
            }
        }
        return instance;
    }

    public String getLoginToken() {
        return OneLoginFacade.getStoreApi().getToken();
    }

    public String getPhone() {
        // An empty or absent stored phone leaves the cache empty, so each call rereads the
        // preferences.
        if(TextUtil.isEmpty(cachedPhone)) {
            synchronized (AppConfigStore.class) {
                if(TextUtil.isEmpty(cachedPhone)) {
                    cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

    public static volatile long cachedUid;


    /**
     * uid 尚未缓存时，从 new_driver_id 读取司机 id
     */
    public String getDriverId() {
        String driverId = String.valueOf(cachedUid);
        synchronized (AppConfigStore.class) {
            // Only a zero uid reads new_driver_id, with a default of "0". Otherwise the cached uid
            // is returned as text, so 12345 gives "12345".
            if(cachedUid == 0) {
                driverId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)) {
                    LogProvider.logger().log("IMLog getdddid() IMDddc=" + driverId);
                }
            }
        }
        return driverId;
    }

    /**
     * 当前司机的 uid，解析失败时为 0
     */
    public long getUid() {
        try {
            if(cachedUid == 0) {
                // If the stored value is "42", 42 is cached and later calls skip preferences. If
                // it is "abc", parsing throws, the error is logged and the uid stays 0, so the
                // next call parses again.
                cachedUid= Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            LogProvider.logger().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            LogProvider.logger().log("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }



    public static volatile String cachedLoginToken;


    @Override
    public String getPrefsName() {
        return "imconfig";
    }
}
