package domain.service;

import android.content.Context;
import android.text.TextUtils;

import util.LogUtil2;
import util.SharedPrefsUtil;

public class DomainSuffixCache {
	public static final String SP_KEY_DOMAIN_SUFFIX = "global_sp_key_domain_suffix";
    public static final String DEFAULT_KEY = "g";
    /**
     * Volatile so a suffix set on one thread is visible to others without locking.
     */
    public static volatile String cachedSuffix;

    /**
     * The cache is updated only after the prefs write succeeds, so a failed write keeps the old
     * cached value.
     */
    public static boolean saveSuffix(Context context, String suffix) {
        boolean saveResult = SharedPrefsUtil.put(context, SP_KEY_DOMAIN_SUFFIX, suffix);
        if (saveResult) {
            cachedSuffix = suffix;
        }
        return saveResult;
    }

    public static String getSuffix(Context context) {
        return loadSuffix(context, DEFAULT_KEY);
    }

    /**
     * An empty cache falls through to prefs on every call; a non-String stored value returns ""
     * and is not cached. Only a stored suffix is cached: with nothing stored the default is returned
     * as it is.
     */
    public static String loadSuffix(Context context, String defaultValue) {
        if (!TextUtils.isEmpty(cachedSuffix)) {
            return cachedSuffix;
        }
        Object value = SharedPrefsUtil.get(context, SP_KEY_DOMAIN_SUFFIX, null);
        if (value instanceof String) {
            cachedSuffix = (String) value;
            return cachedSuffix;
        }
        return value == null ? defaultValue : "";
    }

    /**
     * Null or empty suffixes are never written; the call returns false instead.
     */
    public static boolean saveValidSuffix(Context context, String suffix) {
        // invalid domain suffix to save, skip save process
        if (TextUtils.isEmpty(suffix)) {
            LogUtil2.info("Invalid cache domain suffix value " + suffix);
            return false;
        }

        return saveSuffix(context, suffix);
    }

    public static boolean hasSuffix(Context context) {
        String suffix = loadSuffix(context, "");
        return !TextUtils.isEmpty(suffix);
    }
}
