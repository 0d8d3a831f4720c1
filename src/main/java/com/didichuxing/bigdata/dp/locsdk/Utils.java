/*
 * Static helpers shared across the location SDK check locations for plausibility, decide from the
 * configured strategy whether locating is allowed, read device radio and network state, and parse
 * operator codes. Several helpers keep process-wide static state that later calls depend on. The
 * restricted area is loaded on the first validation and reused afterwards, and one report is sent
 * the first time a location falls outside it. The last complete MCC/MNC pair backs up later failed
 * reads, and permission checks are cached by key until a caller asks to clear the cache. Logging
 * goes to an optional host callback and to the debug log.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.NRCellLocation;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.util.PreferenceHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.DeviceInfo;

public class Utils {
    /**
     * Filled by isValidLatLng on first use, then reused for every later check in the process.
     */
    public static ApolloProxy.RestrictLatLngArea restrictArea = null;
    /**
     * Optional host sink; logToCallback skips it while it is null.
     */
    public static LcyLoggerInterface logger = null;
    public static boolean debugLog = false;
    public static boolean useNtp = false;
    /**
     * 1 means the permission switch is on and 0 means off; it starts at 1, so the switch reads as
     * on until a state is set.
     */
    public static int permissionState = 1;

    public static boolean pendingFlag;
    public static int counter;

    /**
     * Last MCC/MNC pair in which both parts were non-zero; parseMccMnc returns it when a fresh
     * read yields nothing.
     */
    public static String[] mccMncCache = null;
    /**
     * Once set, isValidLatLng sends no further restricted-area events for the rest of the process.
     */
    public static boolean restrictAreaReported = false;

    public interface LcyLoggerInterface {
        void log(String s);
    }

    public static void setLoggerCallback(LcyLoggerInterface cb) {
        logger = cb;
    }

    public static boolean isUseNtp() {
        return useNtp;
    }

    public static void setUseNtp(boolean useNtp) {
        Utils.useNtp = useNtp;
    }

    public static boolean isDebugLog() {
        return debugLog;
    }

    public static void setDebugLog(boolean debugLog) {
        Utils.debugLog = debugLog;
    }

    /**
     * 返回当前程序是否是行车记录仪应用.
     *
     * @param context : android context
     * @return true driving recorder app, false other
     */
    public static boolean isDrivingRecorderApp(Context context) {
        return "com.didi.drivingrecorder".equals(DeviceInfo.getPackageName(context));
    }

    public static boolean isDrivingRecorderPackage(String packageName) {
        return "com.didi.drivingrecorder".equals(packageName);
    }

    public static boolean hasAppPermission(Context context) {
        return PermissionSwitchUtils.getInstance().hasAppPermission(context);
    }

    public static boolean hasSystemPermission(Context context) {
        return PermissionSwitchUtils.getInstance().hasSystemPermission(context);
    }

    /**
     * Maps the configured strategy to a yes/no. For the system-permission strategies, locating is
     * allowed only when hasSystemPermission returns false, the same reading isPermissionDenied
     * uses. The combined strategy needs the app permission first and skips the system check
     * without it.
     */
    public static boolean checkLocatePermission(Context context) {
        boolean ret = false;
        switch (Config.locatePermissionStrategy) {
            case LOCATE_INGORE_PERMISSION:
                ret = true;
                break;
            case LOCATE_IF_APP_PERMISSON_ALLOWED:
                ret = hasAppPermission(context);
                break;
            case LOCATE_IF_SYSTEM_PERMISSON_ALLOWED:
                ret = hasSystemPermission(context);
                ret = !ret;
                break;
            case LOCATE_IF_ALL_PERMISSION_ALLOWED:
                ret = hasAppPermission(context);
                if (ret) {
                    ret = hasSystemPermission(context);
                    ret = !ret;
                }
                break;
        }

        return ret;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Goes through the shortest decimal string, so the double keeps the printed value: 0.1f
     * becomes 0.1 instead of the widened 0.10000000149011612.
     */
    public static double floatToDouble(float v) {
        double d = new BigDecimal(String.valueOf(v)).doubleValue();
        return d;
    }

    /**
     * Rounds through the double's decimal string, so the result is the float nearest to the
     * printed value.
     */
    public static float doubleToFloat(double v) {
        float f = new BigDecimal(String.valueOf(v)).floatValue();
        return f;
    }

    /**
     * Rejects null, errored, near-(0,0) and out-of-range coordinates, then anything outside the
     * box when the restricted area is enabled.
     */
    public static boolean isValidLatLng(DIDILocation loc) {
        if(loc == null)
            return false;

        if(loc.getError() != 0)
            return false;

        // Both axes within 1e-7 of zero count as an unset fix; a point with only one axis near
        // zero, such as one on the equator, still passes.
        if(Math.abs(loc.getLongitude()) < 0.0000001 && Math.abs(loc.getLatitude()) < 0.0000001)
            return false;

        if(Math.abs(loc.getLongitude()) > 180)
            return false;

        if(Math.abs(loc.getLatitude()) > 90)
            return false;

        // Loaded once; while this static is set, later values from ApolloProxy are not read.
        if(restrictArea == null) {
            restrictArea = ApolloProxy.getRestrictLatLngArea();
        }

        if(restrictArea.enabled) {
            // Bounds are inclusive: a point exactly on minLng or maxLat is kept.
            if(loc.getLongitude() < restrictArea.minLng || loc.getLongitude() > restrictArea.maxLng ||
                    loc.getLatitude() < restrictArea.minLat || loc.getLatitude() > restrictArea.maxLat) {
                // Reported at most once per process and only when sampling hits; the location is
                // rejected either way.
                if(!restrictAreaReported && OmegaUtils.hitSampling(restrictArea.sampleRate)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("bad_lng", loc.getLongitude());
                    map.put("bad_lat", loc.getLatitude());
                    map.put("acy", loc.getAccuracy());
                    map.put("spd", loc.getSpeed());
                    map.put("src", loc.getSource());
                    map.put("provider", loc.getProvider());
                    map.put("ddfp", SystemUtil.getIMEI());
                    Omega.trackEvent("map_locsdk_restrict_latlng_area_bt", map);
                    restrictAreaReported = true;
                }

                return false;
            }
        }

        return true;
    }

    public static boolean isGpsLocation(DIDILocation loc) {
        if (loc == null) {
            return false;
        }
        return LocationManager.GPS_PROVIDER.equals(loc.getProvider());
    }

    public static boolean isWifiOrCellLocation(DIDILocation loc) {
        if(loc == null) {
            return false;
        } else {
            return "didi_wifi".equals(loc.getProvider())
                    || "didi_cell".equals(loc.getProvider());
        }
    }

    /**
     * Unlike isValidLatLng, (0,0) is rejected only when the fix has no accuracy, and there is no
     * area check.
     */
    public static boolean isValidLocation(Location loc) {
        if (loc == null) {
            LogHelper.logDebug("sys loc null!");
            return false;
        }

        double lon = loc.getLongitude();
        double lat = loc.getLatitude();

        if (lon == 0.f && lat == 0.f && !loc.hasAccuracy()) {
            LogHelper.logDebug("invalid loc: lon&lat 0, no acc.");
            return false;
        } else if (lon > 180.f || lat > 90.f) {
            LogHelper.logDebug("invalid loc lon:lat : " + lon + ":" + lat);
            return false;
        } else if (lon < -180.f || lat < -90.f) {
            LogHelper.logDebug("invalid loc lon:lat : " + lon + ":" + lat);
            return false;
        } else if (Double.isNaN(lon) || Double.isNaN(lat)) {
            LogHelper.logDebug("invalid loc lon:lat : " + lon + ":" + lat);
            return false;
        }

        return true;
    }

    public static int getPermissionCode(Context context) {
        return PermissionSwitchUtils.getInstance().getPermissionCode(context);
    }

    /**
     * Goes through the cache in checkSystemPermission, so a value stored earlier is returned
     * without asking the system again.
     */
    public static int checkPermission(Context context, String permission) {
        return checkSystemPermission(context, permission, false);
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Converts the fix's elapsed-realtime nanoseconds to milliseconds, e.g. 5,000,000,000 ns gives
     * 5000 ms, so the result is comparable with getElapsedRealtime; with no fix the current
     * elapsed time is used.
     */
    public static long getLocationTimeMillis(Location loc) {
        long ts = 0;
        if (loc != null) {
            ts = loc.getElapsedRealtimeNanos() / 1000000;
        } else {
            ts = SystemClock.elapsedRealtime();
        }
        return ts;
    }

    public static int getPermissionState() {
        return permissionState;
    }

    public static int getPermissionSwitchState(Context context) {
        return PermissionSwitchUtils.getPermissionSwitchState(context);
    }

    public static void setPermissionState(int state) {

        Utils.permissionState = state;

    }

    /**
     * The permission switch on means state 1, off means state 0, as isPermissionSwitchOff reads it.
     */
    public static void setPermissionSwitch(boolean enable) {
        setPermissionState(enable ? 1 : 0);
    }

    public static boolean isPermissionSwitchOff() {
        return 0 == permissionState;
    }

    public static void refreshPermissionState() {
        PermissionSwitchUtils.getInstance().refreshPermissionState();
    }

    /**
     * The combined strategy counts as requiring both the app and the system permission.
     */
    public static boolean isAppPermissionRequired() {
        return Config.locatePermissionStrategy
                == Config.LocatePermissonStrategy.LOCATE_IF_APP_PERMISSON_ALLOWED
                || Config.locatePermissionStrategy
                == Config.LocatePermissonStrategy.LOCATE_IF_ALL_PERMISSION_ALLOWED;
    }

    public static boolean isSystemPermissionRequired() {
        return Config.locatePermissionStrategy
                == Config.LocatePermissonStrategy.LOCATE_IF_SYSTEM_PERMISSON_ALLOWED
                || Config.locatePermissionStrategy
                == Config.LocatePermissonStrategy.LOCATE_IF_ALL_PERMISSION_ALLOWED;
    }

    /**
     * 检查是否是拒绝权限状态
     */
    public static boolean isPermissionDenied(Context context) {
        // Denied when the app permission is missing or hasSystemPermission returns true;
        // checkLocatePermission reads the system result the same way.
        if (!hasAppPermission(context) || hasSystemPermission(context)) {
            return true;
        }
        return false;
    }

    public static boolean hasGpsProvider(LocationManager locationMgr) {
        if (locationMgr == null) {
            return false;
        }
        // Exceptions from the provider query are logged and read as no GPS provider;
        // hasPassiveProvider below has no such guard.
        try {
            List<String> locations = locationMgr.getAllProviders();
            if (locations == null) {
                return false;
            }
            if (locations.indexOf(LocationManager.GPS_PROVIDER) >= 0) {
                return true;
            }
        } catch (Exception e) {
            LogHelper.logDebug("hasGpsProvider Exception" + e.getMessage());
        }
        return false;
    }

    public static boolean hasPassiveProvider(LocationManager locationMgr) {
        if (locationMgr == null) {
            return false;
        }
        List<String> locations = locationMgr.getAllProviders();
        if (locations == null) {
            return false;
        }
        return locations.indexOf(LocationManager.PASSIVE_PROVIDER) >= 0;
    }

    /**
     * The system location mode from its providers: 0 off, 1 GPS only, 2 network only, 3 both (high
     * accuracy).
     */
    public static int getLocationMode(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service is reported the same as mode 0.
        if (lm == null) {
            return 0;
        }
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The bits combine: only network enabled gives 0|2 = 2, and both enabled give 1|2 = 3.
        return (gps ? 1 : 0) | (network ? 2 : 0);
    }

    /**
     * location must not be null; there is no check here.
     */
    public static boolean isMockLocation(Location location) {
        return location.isFromMockProvider();
    }

    public static boolean isMockLocationEnabled(Context context) {
        return MockLocationChecker.check(context);
    }

    /**
     * 判断飞行模式是否打开
     */
    public static boolean isAirplaneModeOn(Context context) {
        if (context == null) {
            return false;
        }
        ContentResolver cv = context.getContentResolver();
        try {
            // The settings value 1 means on; any other value or a failed read gives false.
            return Settings.Global.getInt(cv,
                    Settings.Global.AIRPLANE_MODE_ON) == 1;
        } catch (Exception e) {
            LogHelper.logWarn("AIRPLANE_MODE: exceptioin 1: " + e.toString());
        }
        return false;
    }

    public static boolean isHuaweiDevice(Context context) {
        if ("Huawei".equalsIgnoreCase(DeviceInfo.getBrand(context))) {
            return true;
        }
        return false;
    }

    public static boolean isHonorDevice(Context context) {
        if ("HONOR".equalsIgnoreCase(DeviceInfo.getBrand(context))) {
            return true;
        }
        return false;
    }

    /**
     * -1 means no usable connection: null info, unavailable or not connected; otherwise the
     * ConnectivityManager type constant is returned.
     */
    public static int getActiveNetworkType(NetworkInfo ni) {
        if (ni != null && ni.isAvailable()) {
            if (ni.isConnected()) {
                return ni.getType();
            }
        }
        return -1;
    }

    /**
     * Splits the operator string into {mcc, mnc}, falling back to {"0","0"} and then to the cached
     * pair.
     */
    public static String[] parseMccMnc(Context context) {
        String mccMnc = DeviceInfo.getNetworkOperator(context);
        String[] mccmnc = new String[]{"0", "0"};
        // Needs at least five digits: "12345" gives mcc "123" and mnc "45", while "1234" or an
        // empty value leaves {"0","0"}.
        if (!TextUtils.isEmpty(mccMnc) && TextUtils.isDigitsOnly(mccMnc) && mccMnc.length() > 4) {
            mccmnc[0] = mccMnc.substring(0, 3);
            mccmnc[1] = mccMnc.substring(3);

            int mnc = 0;
            // Counts the leading digits of the remainder, and the mnc is then trimmed to that
            // count.
            for (mnc = 0; mnc < mccmnc[1].toCharArray().length; ++mnc) {
                char c = mccmnc[1].toCharArray()[mnc];
                if (!Character.isDigit(c)) {
                    break;
                }
            }

            mccmnc[1] = mccMnc.substring(3, mnc + 3);
        }

        int mcc = 0;
        try {
            mcc = Integer.parseInt(mccmnc[0]);
        } catch (Exception e) {
        }

        // An mcc of "000" parses to 0 and is normalised to "0", so "00012" becomes {"0","12"}.
        if (mcc == 0) {
            mccmnc[0] = "0";
        }

        // Only a pair with both parts non-zero refreshes the cache. A fully zero pair is replaced
        // by the cached array itself, which later callers share. A mixed pair such as {"0","12"}
        // is returned unchanged and leaves the cache alone.
        if (!mccmnc[0].equals("0") && !mccmnc[1].equals("0")) {
            mccMncCache = mccmnc;
        } else if (mccmnc[0].equals("0") && mccmnc[1].equals("0")) {
            if (mccMncCache != null) {
                LogHelper.logWarn("try to fix mnc_sid mcc");
                mccmnc = mccMncCache;
            }
        }

        return mccmnc;
    }

    /**
     * Linear map, e.g. 50 gives 50*2-113 = -13.
     */
    public static int transformCode(int i) {
        return i * 2 - 113;
    }

    /**
     * Any parse failure, including null input, yields df, so the boxed result is never null.
     */
    public static Float parseFloatOrDefault(String s, float df) {
        try {
            return Float.parseFloat(s);
        } catch (Exception ignore) {
        }
        return df;
    }

    public static int parseIntOrDefault(String s, int df) {
        try {
            return Integer.parseInt(s);
        } catch (Exception ignore) {
        }
        return df;
    }

    /**
     * Returns null for a null context or when the preference read throws anything.
     */
    public static Object getStringValue(Context context, String prefStr) {
        if (context == null) {
            return null;
        }
        Object obj = null;
        try {
            obj = PreferenceHelper.getValue(context.getApplicationContext(), prefStr);
        } catch (Throwable e) {
        }

        return obj;
    }

    /**
     * The same string names both the preferences file and the key; an absent entry gives an empty
     * string.
     */
    public static String getSavedAppVersion(Context context) {
        String lastVersion = "";
        SharedPreferences prefs = context.getSharedPreferences("prefs_name_appversion", Context.MODE_PRIVATE);
        try {
            lastVersion = prefs.getString("prefs_name_appversion", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastVersion;
    }

    public static void saveAppVersion(Context context, String currentVersion) {
        SharedPreferences prefs = context.getSharedPreferences("prefs_name_appversion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("prefs_name_appversion", currentVersion);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // getSavedAppVersion sees the new value immediately.
        editor.apply();
    }

    public static int getNetworkTypeCode(Context ctx) {
        String netType = DeviceInfo.getNetworkType(ctx);

        // Anything other than UNKNOWN or WIFI, including a null type, maps to 2.
        if ("UNKNOWN".equalsIgnoreCase(netType)) {
            return 0;
        }
        if ("WIFI".equalsIgnoreCase(netType)) {
            return 1;
        }
        return 2;
    }

    /**
     * Returns 0 while airplane mode is on or when there is no cell location.
     */
    public static int getCellType(CellLocation ci, Context context) {
        int cellType = 0;
        if (!isAirplaneModeOn(context) && ci != null) {
            if (ci instanceof GsmCellLocation) {
                cellType = 1;
            } else if (ci instanceof LteCellLocation) {
                cellType = 4;
            } else if (ci instanceof NRCellLocation) {
                cellType = 6;
            } else {
                // Any other cell location becomes 2 once the CDMA class is found on the platform;
                // if the lookup fails, the type stays 0.
                try {
                    Class.forName("android.telephony.cdma.CdmaCellLocation");
                    cellType = 2;
                } catch (Exception ex) {
                    LogHelper.logWarn(ex.toString());
                }
            }

        }
        return cellType;
    }

    public static void setHostProcess(boolean isHostProcess) {
        PermissionSwitchUtils.getInstance().setHostProcess(isHostProcess);
    }

    public static boolean checkBackgroundPermission(Context context) {
        return PermissionSwitchUtils.getInstance().checkBackgroundPermission(context);

    }

    /**
     * Results are cached per permission under a key built from its name. clearCache skips the
     * cached read and refreshes the stored value. A failing system check is stored and returned as
     * -1, the same value as PERMISSION_DENIED.
     */
    public static int checkSystemPermission(Context context, String permission, boolean clearCache) {
        String key = "Utils_checkSystemPermission_"+permission;
        Integer cacheValue = -1;
        if (!clearCache && AnrCacheValueManager.getInstance().contains(key)) {
            cacheValue = AnrCacheValueManager.getInstance().getInt(key, -1);
        } else {
            int res;
            try {
                res = ContextCompat.checkSelfPermission(context, permission);
            }catch (Exception e){
                res = -1;
                e.printStackTrace();
            }
            AnrCacheValueManager.getInstance().put(key, res);
            return res;
        }
        return cacheValue;
    }

    /**
     * Returns false when permission is denied. On API above 28 or a Q preview, it also returns
     * false when background location is denied (possibly a cached result) and the device restricts
     * it. Otherwise it returns true.
     */
    public static boolean needBackgroundLocation(Context context) {
        if(isPermissionDenied(context)) {
            return false;
        }

        if (Build.VERSION.SDK_INT > 28 || "Q".equals(Build.VERSION.CODENAME)) {
            // 后台权限开启才能定位
            if (checkPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == -1) {
                if (DeviceInfo.isBackgroundLocationRestricted(context)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends to the host callback when one is set, then to the debug log.
     */
    public static void logInfo(String msg) {
        logToCallback(msg);
        LogHelper.logDebug(msg);
    }

    public static void logToCallback(String msg) {
        if(logger != null) {
            logger.log(msg);
        }
    }

    public static void logToCallbackAndDebug(String msg) {
        logToCallback(msg);
        LogHelper.logDebug(msg);
    }

    /**
     * tmpLocs must hold at least one element. The scan starts from the first entry and replaces it
     * only on a strictly greater confidence, so ties keep the earlier entry: confidences 0.3, 0.7,
     * 0.7 return the second entry.
     */
    public static LocData getMaxConfidenceLoc(List<LocData> tmpLocs) {
        LocData maxLoc = null;
        LocData tmpMaxLoc = tmpLocs.get(0);

        for (LocData tmpLoc : tmpLocs) {
            LogHelper.logVerbose("-getMaxConfiLoc- confi=" + tmpLoc.confidence);
            if (tmpMaxLoc.confidence < tmpLoc.confidence) {
                maxLoc = tmpLoc;
                tmpMaxLoc = maxLoc;
            } else {
                maxLoc = tmpMaxLoc;
            }
        }
        return maxLoc;
    }

    /**
     * Same scan, ranked by confidence times transprob: pairs (0.9, 0.5) and (0.6, 0.8) give 0.45
     * and 0.48, so the second wins.
     */
    public static LocData getMaxConfidenceTransprobLoc(List<LocData> tmpLocs) {
        LocData maxLoc = null;
        LocData tmpMaxLoc = tmpLocs.get(0);

        for (LocData tmpLoc : tmpLocs) {
            LogHelper.logVerbose("-getMaxConfiTransprobLoc- confi*transprob=" + tmpLoc.confidence * tmpLoc.transprob);
            if (tmpMaxLoc.confidence * tmpMaxLoc.transprob < (tmpLoc.confidence * tmpLoc.transprob)) {
                maxLoc = tmpLoc;
                tmpMaxLoc = maxLoc;
            } else {
                maxLoc = tmpMaxLoc;
            }
        }
        return maxLoc;
    }

    /**
     * LOC_FLAG_USE_NTP_TIMESTAMP 标志位判定
     *
     * @param location 定位信息
     * @return 标志位状态
     */
    public static boolean getUseNtpTimestamp(Location location) {
        // The flag lives in the extras bundle; a missing bundle, missing key or failed read all
        // give false.
        if (location != null && location.getExtras() != null) {
            try {
                return location.getExtras().getBoolean("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP", false);
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 设置标志位状态表示位置信息时间戳使用ntp校准
     *
     * @param location            定位信息
     * @param useNtpTimestampFlag 标志位状态
     */
    public static void setUseNtpTimestamp(Location location, boolean useNtpTimestampFlag) {
        // Reuses the existing extras so their other keys survive, and creates a bundle only when
        // there is none; setExtras then attaches it. A null location and any failure are ignored.
        try {
            if (location != null) {
                Bundle bundle;
                if (location.getExtras() != null) {
                    bundle = location.getExtras();
                } else {
                    bundle = new Bundle();
                }
                bundle.putBoolean("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP", useNtpTimestampFlag);
                location.setExtras(bundle);
            }
        } catch (Exception e) {
        }
    }
}
