/*
 * Process-wide cache of upgrade request parameters. init must run first: until then getParams adds
 * nothing and returns the empty map without the immediately flag.
 */
package upgrade.helper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UpgradeParamHelper {
    public static final String TAG = "UpgradeSDK_ParameterHelper";
    /**
     * Double-checked locking; volatile makes the instance created inside the lock visible to other
     * threads.
     */
    public static volatile UpgradeParamHelper instance = null;
    public ParamBuilder builder = new ParamBuilder();
    public static boolean initialized = false;
    public Map<String, String> params = new HashMap<>();

    public static UpgradeParamHelper getInstance() {
        if (instance == null) {
            synchronized (UpgradeParamHelper.class) {
                if (instance == null) {
                    instance = new UpgradeParamHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // App and device parameters are collected only once; common parameters are refreshed every time.
        if (!initialized) {
            this.builder.addAppParams(context, this.params);
            this.builder.addDeviceParams(context, this.params);
        }
        this.builder.addCommonParams(this.params);
        initialized = true;
    }

    /**
     * Returns the shared map itself, not a copy, so callers see and can change the cached
     * parameters; each call overwrites the immediately flag with 1 or 0.
     */
    public Map<String, String> getParams(boolean immediately) {
        Map<String, String> map;
        if (initialized && (map = this.params) != null) {
            map.put(ParamKeys.IMMEDIATELY, immediately ? "1" : "0");
        }
        return this.params;
    }
}
