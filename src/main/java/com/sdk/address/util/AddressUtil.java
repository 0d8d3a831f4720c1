/*
 * Assorted helpers for the address screens: keyboard show and hide, dp/px conversion, a one-second
 * click guard, conversion between city and POI base info, scans over selected-point and city
 * lists, network-error detection, screen checks and mapping an entrance type to a confirm-page
 * name. The methods share no state except lastClickTime, which isFastClick reads and updates.
 * cityToPoiInfo runs the name through trimCitySuffix, so a round trip through poiInfoToCity can
 * return a shorter name.
 */
package com.sdk.address.util;

import android.content.Context;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltelin.driver.util.SystemServiceUtil;
import com.sdk.address.R;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * 工具类
 */
public class AddressUtil {

    /**
     * 隐藏键盘
     *
     * @param ctx
     * @param view
     */
    public static void hideSoftKeyboard(Context ctx, View view) {
        if (ctx != null && view != null) {
            InputMethodManager imm = (InputMethodManager) SystemServiceUtil.getSystemService(ctx, Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * 打开软键盘
     *
     * @param ctx
     * @param v
     */
    public static void showSoftKeyboard(Context ctx, EditText v) {
        if (ctx != null && v != null) {
            // Cursor and focus are set first so the keyboard opens against this field; flags 0
            // requests neither forced nor implicit mode.
            v.setCursorVisible(true);
            v.requestFocus();
            InputMethodManager imm = (InputMethodManager) SystemServiceUtil.getSystemService(ctx, Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);

        }
    }

    /**
     * px 转 dp
     *
     * @param context
     * @return
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero: 25 px at density 2.0 gives 12.5, returned as 12.
        return (int) (pxValue / scale);
    }

    /**
     * dp 转 px
     *
     * @param context
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round positive values: 10.3 dp at density 2.0 gives 20.6
        // + 0.5 = 21.1, returned as 21.
        return (int) (dpValue * scale + 0.5f);
    }

    // 防止快速click事件的处理
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = android.os.SystemClock.elapsedRealtime();
        // Gaps are measured from the last accepted click, not the last attempt: accepted at 5000
        // ms, a click at 5600 is fast, and one at 6100 is accepted because 6100 - 5000 > 1000; a
        // gap of exactly 1000 still counts as fast.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            return false;
        } else {
            return true;
        }
    }

    /**
     * 日志打印（空实现）
     *
     * @param tag
     * @param msg
     */
    public static void logDebug(String tag, String msg) {
    }

    public static RpcPoiBaseInfo cityToPoiInfo(RpcCity city, Context context) {
        RpcPoiBaseInfo rpcPoiBaseInfo = null;
        if (city != null) {
            rpcPoiBaseInfo = new RpcPoiBaseInfo();
            // The name is shortened by trimCitySuffix, so this needs a non-null context whenever
            // the name is non-empty.
            rpcPoiBaseInfo.city_name = AddressUtil.trimCitySuffix(context, city.name);
            rpcPoiBaseInfo.city_id = city.cityId;
            rpcPoiBaseInfo.lat = city.lat;
            rpcPoiBaseInfo.lng = city.lng;
        }
        return rpcPoiBaseInfo;
    }

    public static RpcCity poiInfoToCity(RpcPoiBaseInfo rpcPoiBaseInfo) {
        RpcCity rpcCity = null;
        // A city is only built when the name is non-empty and the id is non-zero; otherwise null
        // is returned. A null argument throws NullPointerException.
        if (!TextUtils.isEmpty(rpcPoiBaseInfo.city_name) && rpcPoiBaseInfo.city_id != 0) {
            rpcCity = new RpcCity();
            rpcCity.cityId = rpcPoiBaseInfo.city_id;
            rpcCity.name = rpcPoiBaseInfo.city_name;
            // lat and lng are narrowed from double to float, so precision drops on this path.
            rpcCity.lat = (float) rpcPoiBaseInfo.lat;
            rpcCity.lng = (float) rpcPoiBaseInfo.lng;
        }
        return rpcCity;
    }

    /**
     * 返回第一个类型为1且带有 rpcPoi 的选点，没有则返回 null
     *
     * @param poiSelectPointPairs
     * @return
     */
    public static PoiSelectPointPair findFirstPairOfTypeOne(ArrayList<PoiSelectPointPair> poiSelectPointPairs) {
        PoiSelectPointPair result = null;
        // Null entries are skipped, but a null list throws; the first pair with addressType 1 and
        // a non-null rpcPoi wins and later matches are ignored.
        for (int i = 0; i < poiSelectPointPairs.size(); i++) {
            PoiSelectPointPair pair = poiSelectPointPairs.get(i);
            if (pair != null) {
                if (pair.addressType == 1 && pair.rpcPoi != null) {
                    result = pair;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 是否有类型为2的选点
     *
     * @param poiSelectPointPairs
     * @return
     */
    public static boolean hasPairOfTypeTwo(ArrayList<PoiSelectPointPair> poiSelectPointPairs) {
        boolean result = false;
        for (int i = 0; i < poiSelectPointPairs.size(); i++) {
            PoiSelectPointPair pair = poiSelectPointPairs.get(i);
            if (pair != null) {
                // Same scan as findFirstPairOfTypeOne but for addressType 2, returning only
                // whether a match exists.
                if (pair.addressType == 2 && pair.rpcPoi != null) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否是网络异常
     *
     * @param e
     * @return
     */
    public static boolean isNetworkException(Throwable e) {
        // Only the exception itself is tested, including subclasses; a network error wrapped as
        // the cause of another exception returns false.
        return e != null && (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException);
    }

    public static boolean isSameCity(RpcCity oldCity, RpcCity newCity) {
        if (oldCity == null || newCity == null) {
            // Both null counts as the same city; exactly one null does not.
            return oldCity == null && newCity == null;
        }
        // Needs the same id and names equal ignoring case; a null name on oldCity throws.
        return oldCity.cityId == newCity.cityId && oldCity.name.equalsIgnoreCase(newCity.name);
    }

    public static boolean hasCityWithoutGroup(ArrayList<RpcCity> citys) {
        if (CollectionUtil.isEmpty(citys)) {
            return false;
        }
        boolean bRet = false;
        for (RpcCity city : citys) {
            // A null element in the list throws NullPointerException here.
            if (TextUtils.isEmpty(city.group)) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    /**
     * 是否大屏手机:
     *
     * @param context
     * @return true iff screen height > 1000 and width > 750
     */

    public static boolean isLargeScreen(Context context) {
        if (context == null) return false;
        WindowManager windowManager = (WindowManager) SystemServiceUtil.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Both thresholds must be exceeded: 1080x1920 passes, 720x1280 fails on width.
        return dm.heightPixels > 1000 && dm.widthPixels > 750;
    }

    public static String waypointsToString(ArrayList<WayPointDataPair> wayPointDataPairs) {
        String result = "";
        if (!CollectionUtil.isEmpty(wayPointDataPairs)) {
            for (WayPointDataPair dataPair : wayPointDataPairs) {
                if (dataPair != null) {
                    // Each non-null pair becomes its toString wrapped in eight dashes on both
                    // sides; null or empty input returns an empty string.
                    result += "--------" + dataPair.toString() + "--------";
                }
            }
        }
        return result;
    }

    /**
     * 去掉城市结尾的“市”字
     *
     * @param ctx
     * @param text
     * @return
     */
    public static String trimCitySuffix(Context ctx, CharSequence text) {
        String strText = "";
        if (!TextUtils.isEmpty(text)) {
            // Takes the last char and compares it with the poi_one_address_city resource; it is
            // dropped only when the text has more than two chars, so a two-char name ending in
            // that suffix stays whole. Empty or null text returns an empty string.
            CharSequence suffix = text.subSequence(text.length() - 1, text.length());
            //第一个判断，证明后缀词是市
            //第二个判断，是市的情况务必要大于两字符
            strText = (ctx.getResources().getString(R.string.poi_one_address_city)
                    .contentEquals(suffix) && text.length() > 2) ? text.subSequence(0, text.length() - 1).toString() : text.toString();
        }

        return strText;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) SystemServiceUtil.getSystemService(context, Context.POWER_SERVICE);
        AddressUtil.logDebug("devlog", "powerManager.isScreenOn()==" + powerManager.isScreenOn());
        return powerManager.isScreenOn();
    }

    /**
     * 获取选点确认页面入口
     *
     * @param poiSelectParam
     * @return
     */
    public static String getConfirmEntrancePage(PoiSelectParam poiSelectParam) {
        String confirmEntrancePage = poiSelectParam.confirmEntrancePage;
        // Entrance types 1 to 4 replace the page taken from the param; any other type keeps
        // poiSelectParam.confirmEntrancePage. A null param throws.
        switch (poiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                confirmEntrancePage = PageNameConstants.startDestinationPage;
                break;
            case 2:
                confirmEntrancePage = "checkpage";
                break;
            case 3:
                confirmEntrancePage = "orderblock";
                break;
            case 4:
                confirmEntrancePage = "airportpage";
                break;
            default:
                break;
        }
        return confirmEntrancePage;
    }
}
