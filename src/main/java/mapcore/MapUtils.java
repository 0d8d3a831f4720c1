/*
 * Gathers static helpers for a map screen. They compare and find POIs by exact coordinates or
 * display name, wrap a place title onto at most two lines, test whether a dragged distance falls
 * inside the adsorb range, and convert between views, bitmaps, dp, locations and JSON. breakLine
 * picks breakLineEnglish or breakLineChinese by the current language and reports the line count
 * through the caller's one-element singleLine array. isDistanceWithinAdsorb takes its threshold
 * from AdsorbConfig through getAdsorbRate. The only shared state is the static DEBUG flag.
 */
package mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.util.StringUtil;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ir.CoordinateData;
import ir.CoordinateWithSystem;
import util.CollectionUtil;
import kr.PoiWrapper;
import p30.DeviceInfo;
import qd0.LogUtils;
import language.LanguageUtil;

public class MapUtils {
    /**
     * debugLog does its work only while this is true; the flag is public and mutable.
     */
    public static boolean DEBUG = false;

    public static LatLng toLatLng(CoordinateData coordinateData) {
        if (coordinateData == null) return null;
        return new LatLng(coordinateData.latitude, coordinateData.longitude, coordinateData.altitude);
    }

    /**
     * Coordinates must be exactly equal as doubles, so points differing only in the last digit do
     * not match. A POI with a null base_info never matches.
     */
    public static boolean isSamePoiLocation(RpcPoi currentPoi, RpcPoi poi) {
        if (currentPoi != null && currentPoi.base_info != null && poi != null && poi.base_info != null
                && currentPoi.base_info.lat == poi.base_info.lat
                && currentPoi.base_info.lng == poi.base_info.lng) {
            return true;
        }
        return false;
    }

    /**
     * Matches by coordinates only, so two differently named POIs at one point count as the same.
     * An empty list or a null POI gives false.
     */
    public static boolean containsPoiLocation(List<RpcPoi> list, RpcPoi currentPoi) {
        if (CollectionUtil.isEmpty(list)) return false;
        if (currentPoi == null) return false;
        for (RpcPoi poi : list) {
            if (isSamePoiLocation(poi, currentPoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 中文换行
     */
    public static String breakLineChinese(String content, int[] singleLine) {
        // Splits after the tenth character and shows at most two lines. A trailing '(' moves down;
        // a leading ')' and then a leading '-' move up. For example, "ABCDEFGHIJ-KLM" (14
        // characters) becomes "ABCDEFGHIJ-" and "KLM", with singleLine[0] set to 2.
        if (StringUtil.isEmpty(content)) return "";
        StringBuilder result = new StringBuilder();
        int length = content.length();
        String firstContent;
        String secondContent = "";
        // Content of ten characters or fewer comes back unchanged, and singleLine[0] is not
        // written, so callers keep its previous value.
        if (length <= 10) {
            return content;
        }
        List<String> cons = new ArrayList<>();
        cons.add(content.substring(0, 10));
        cons.add(content.substring(10));
        String tempFirstContent = cons.get(0);
        String tempSecondContent = cons.get(1);
        // For example, "ABCDEFGHI(XYZ)" splits into "ABCDEFGHI(" and "XYZ)"; this step turns that
        // into "ABCDEFGHI" over "(XYZ)", keeping the bracket with its text.
        if ('(' == tempFirstContent.charAt(tempFirstContent.length() - 1)) {
            firstContent = tempFirstContent.substring(0, tempFirstContent.length() - 1);
            secondContent = "(".concat(tempSecondContent);
        } else {
            firstContent = tempFirstContent;
            if (')' == tempSecondContent.charAt(0)) {
                firstContent = firstContent.concat(")");
                if (tempSecondContent.length() > 1) {
                    tempSecondContent = tempSecondContent.substring(1);
                } else {
                    tempSecondContent = "";
                }
            }
            // When the remainder is a lone '-', the dash moves up and secondContent stays empty,
            // so "ABCDEFGHIJ-" returns on one line with singleLine[0] = 1.
            if (!TextUtils.isEmpty(tempSecondContent) && '-' == tempSecondContent.charAt(0)) {
                firstContent = firstContent.concat("-");
                if (tempSecondContent.length() > 1) {
                    secondContent = tempSecondContent.substring(1);
                }
            } else {
                secondContent = tempSecondContent;
            }
        }

        result.append(firstContent);
        int secondLength = secondContent.length();
        if (secondLength > 0) {
            result.append("\n");
            // A second line of ten or more characters is cut to ten plus "...", or to nine when
            // the whole text is 21 characters and the second line is exactly 10. In a 20-character
            // text, an 11-character second line is kept whole if it starts with '(' and contains
            // ')'.
            if (secondLength >= 10 && !(length == 20 && secondLength == 11 && secondContent.startsWith("(") && secondContent.contains(")"))) {
                result.append(secondContent.substring(0, length == 21 && secondLength == 10 ? 9 : 10));
                result.append("...");
            } else {
                result.append(secondContent);
            }
            singleLine[0] = 2;
        } else {
            singleLine[0] = 1;
        }
        return result.toString();
    }

    public static boolean matchesCurrentKey(String key){
        return LanguageUtil.getInstance().getLanguage().equals(key);
    }

    /**
     * Stricter than containsPoiLocation: a match needs equal coordinates and equal non-empty
     * display names.
     */
    public static boolean containsSamePoi(List<RpcPoi> list, RpcPoi selectPoi) {
        if (CollectionUtil.isEmpty(list) || selectPoi == null) {
            return false;
        }
        for (RpcPoi poi : list) {
            if (MapUtils.isSamePoiLocation(poi, selectPoi) && MapUtils.isSameDisplayName(poi, selectPoi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据poi集合中查找吻合的poi
     */
    public static RpcPoi findPoiByLocation(List<RpcPoi> pois, LatLng latLng) {
        if (latLng == null || pois == null || pois.isEmpty()) {
            return null;
        }
        for (RpcPoi rpcPoi : pois) {
            // A POI without base_info has no location and never matches.
            if (rpcPoi == null || rpcPoi.base_info == null) {
                continue;
            }
            LatLng poiLatlng = new LatLng(rpcPoi.base_info.lat, rpcPoi.base_info.lng);
            boolean isSameLatLng = LatLngUtils.isSameLatLng(poiLatlng, latLng);
            if (isSameLatLng) {
                return rpcPoi;
            }
        }
        return null;
    }

    /**
     * Without a context these values are used directly as pixels. With one, 10, 25, 10 and 170 dp
     * are converted through dpToPx; for example, 170 dp at density 3 gives 510.
     */
    public static MapPadding getPoiPadding(Context context) {
        if (context == null) {
            return new MapPadding(30, 100, 30, 500);
        }
        return new MapPadding(dpToPx(context, 10), dpToPx(context, 25), dpToPx(context, 10), dpToPx(context, 170));
    }

    /**
     * 根据RpcPoi 获取PoiWrapper数组中的poi
     */
    public static PoiWrapper findWrapperByPoi(List<PoiWrapper> pois, RpcPoi rpcPoi) {
        if (CollectionUtil.isEmpty(pois)) {
            return null;
        }
        if (rpcPoi == null) {
            return null;
        }

        for (PoiWrapper wrapper : pois) {
            if (wrapper == null) continue;
            if (isSamePoiLocation(wrapper.getRpcPoi(), rpcPoi)) {
                return wrapper;
            }
        }
        return  null;
    }

    /**
     * context must be non-null. Two known package names map to channels "3" and "2", and every
     * other package gets "1".
     */
    public static String getAppChannel(Context context) {
        String aoid = DeviceInfo.getPackageName(context.getApplicationContext());
        switch (aoid) {
            case "com.didi.es.psngr":
                return "3";
            case "com.sdu.didi.gsui":
                return "2";
            default:
                return "1";
        }
    }

    /**
     * 英文换行
     */
    public static String breakLineEnglish(String content, int[] singleLine) {
        try {
            if (StringUtil.isEmpty(content)) return "";
            int length = content.length();
            // Content of 20 characters or fewer returns unchanged, again without writing
            // singleLine[0].
            if (length > 20) {
                String firstContent;
                String secondContent;
                String subContent = content.substring(0, 20);
                // The split falls just after the last space within the first 20 characters. For
                // example, "Central Station North Gate 3" gives "Central Station " and "North Gate
                // 3", returned on two lines with singleLine[0] = 2.
                int lastIndex = subContent.lastIndexOf(" ");
                List<String> cons = new ArrayList<>();
                if (lastIndex != -1) {
                    cons.add(content.substring(0, lastIndex + 1));
                    cons.add(content.substring(lastIndex + 1));
                    String tempFirstContent = cons.get(0);
                    secondContent = cons.get(1);
                    if ('(' == tempFirstContent.charAt(tempFirstContent.length() - 1)) {
                        firstContent = tempFirstContent.substring(0, tempFirstContent.length() - 1);
                        secondContent = "(".concat(secondContent);
                    } else {
                        firstContent = tempFirstContent;
                        // A leading ')' and then a leading '-' on the second line move up to the
                        // first line, as in the Chinese variant.
                        if (')' == secondContent.charAt(0)) {
                            firstContent = firstContent.concat(")");
                            if (secondContent.length() > 1) {
                                secondContent = secondContent.substring(1);
                            } else {
                                secondContent = "";
                            }
                        }
                        if (!TextUtils.isEmpty(secondContent) && '-' == secondContent.charAt(0)) {
                            firstContent = firstContent.concat("-");
                            if (secondContent.length() > 1) {
                                secondContent = secondContent.substring(1);
                            } else {
                                secondContent = "";
                            }
                        }
                    }
                } else {
                    // With no space in the first 20 characters, the text is cut to 20 characters
                    // plus "..." on a single line, and singleLine[0] is left untouched.
                    firstContent = subContent.concat("...");
                    return firstContent;
                }
                StringBuilder result = new StringBuilder();
                result.append(firstContent);
                int secondLength = secondContent.length();
                if (secondLength > 0) {
                    result.append("\n");
                    // A second line of 20 or more characters keeps its first 17 characters plus
                    // "...". The exception is a 40-character text whose second line is 21
                    // characters, starts with '(' and contains ')'.
                    if (secondLength >= 20 && !(length == 40 && secondLength == 21 && secondContent.startsWith("(") && secondContent.contains(")"))) {
                        result.append(secondContent.substring(0, length == 41 && secondLength == 20 ? 17 : 17));
                        result.append("...");
                    } else {
                        result.append(secondContent);
                    }
                    singleLine[0] = 2;
                } else {
                    singleLine[0] = 1;
                }
                return result.toString();
            } else {
                return content;
            }
        } catch (Exception e) {
            LogUtils.logError("CommonPoiSelectBubble", "breakLineEnglish exception content= " + content);
        }
        return content;
    }

    /**
     * 判断PoiWrapper集合是否存在rpcPoi
     */
    public static boolean containsWrapperPoi(List<PoiWrapper> pois, RpcPoi rpcPoi) {
        if (CollectionUtil.isEmpty(pois)) {
            return false;
        }
        if (rpcPoi == null) {
            return false;
        }
        for (PoiWrapper wrapper : pois) {
            if (wrapper == null)
                continue;

            if (isSamePoiLocation(wrapper.getRpcPoi(), rpcPoi)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Empty or null content sets singleLine[0] to 0 and is returned as is, null included.
     * singleLine must have at least one element on every path that writes it.
     */
    public static String breakLine(String content, int[] singleLine) {
        if (StringUtil.isEmpty(content)) {
            singleLine[0] = 0;
            return content;
        }
        if (LanguageUtil.getInstance().getLanguage().equals(MapEventKeys.LANG_EN_US)) {
            return breakLineEnglish(content, singleLine);
        }
        return breakLineChinese(content, singleLine);
    }

    /**
     * 根据拖动次数获取吸附范围。适用于目的地修改
     *
     * @param distance 用户当前位置距离上车点距离
     * @param mapdragTimes 拖拽次数
     * @return 是否吸附在上车点范围
     *
     */
    public static boolean isDistanceWithinAdsorb(double distance, int mapdragTimes, Context context){
        if (context == null) return false;
        if (distance < 0) return false;
        // Compares distance as a share of screen width. For example, 50 on a 1080-wide screen is
        // about 0.046: within range at 0 drags (0.05) but not after one drag (0.01). A null
        // context or a negative distance gives false.
        return distance / SystemUtil.getScreenWidth(context) <= getAdsorbRate(mapdragTimes);
    }

    public static float getAdsorbRate(int mapdragTimes) {
        return AdsorbConfig.getAdsorbRate(mapdragTimes);
    }

    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        // Layout params are replaced with wrap-content ones, and the view is measured unbounded
        // before layout, because layout uses the measured size. The result is the view's drawing
        // cache bitmap.
        view.setDrawingCacheEnabled(true);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 判断两个poi是否是地址名是同一地址
     */
    public static boolean isSameDisplayName(RpcPoi rpcPoiLeft, RpcPoi rpcPoiRight) {
        // Both names must be non-empty and equal under case-sensitive String.equals. A missing
        // base_info on either side gives false.
        if (rpcPoiLeft != null && rpcPoiLeft.base_info != null
                && rpcPoiRight != null && rpcPoiRight.base_info != null) {
            if (TextUtils.isEmpty(rpcPoiLeft.base_info.displayname)
                    || TextUtils.isEmpty(rpcPoiRight.base_info.displayname)) {
                return false;
            }
            if (rpcPoiLeft.base_info.displayname.equals(rpcPoiRight.base_info.displayname)) {
                return true;
            }
        }
        return false;
    }

    public static void debugLog(String TAG, String log) {
        if (DEBUG) {
            StringBuilder builder = new StringBuilder();
            builder.append("---dev2019---");
            builder.append(log);
        }
    }

    public static String getEmptyString() {
        return "";
    }

    /**
     * 查询当前的位置信息
     */
    public static LatLng getCurrentLocation(Context context) {
        // Uses the last known fix without requesting a new one, so the result can be stale.
        // Returns null when context is null or no fix exists.
        if (context != null) {
            DIDILocation didiLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (didiLocation != null) {
                return new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude());
            }
        }

        return null;
    }

    /**
     * wifiInfo must be non-null, and the mac field goes under the key "bssid". A JSONException is
     * swallowed, so the returned string may hold only the keys put before it.
     */
    public static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("bssid", wifiInfo.mac);
            json.put("ssid", wifiInfo.ssid);
            json.put("level", wifiInfo.level);
            json.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    public static CoordinateWithSystem getMapCenterCoordinate(Map map) {
        // With a null map or camera position, the coordinate is built with a null target, still
        // labelled gcj02, rather than returning null.
        LatLng target = map != null && map.getCameraPosition() != null ? map.getCameraPosition().target : null;
        return new CoordinateWithSystem(target, "gcj02");
    }

    public static String poiListToString(List<RpcPoi> pois) {
        // Null entries are skipped, and each POI's text ends with a newline. An empty or null list
        // gives "".
        if (CollectionUtil.isEmpty(pois)) return "";
        StringBuilder sb = new StringBuilder();
        for (RpcPoi poi : pois) {
            if (poi != null) {
                sb.append(poi.toString());
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public static boolean isHexColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        // Accepts '#' plus exactly 6 or 8 hex digits. For example, "#FF8800" and "#80FF8800" pass,
        // while "#F80" and "FF8800" fail.
        return color.matches("^#([0-9a-fA-F]{6})$") || color.matches("^#([0-9a-fA-F]{8})$");
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static String getVendorName(MapVendor vendor){
        String vendorName = "";
        // Vendors without a case yield "". A null vendor throws NullPointerException when the
        // switch reads it.
        switch (vendor){
            case DIDI:{
                vendorName = "dmap";
                break;
            }
            case GOOGLE:{
                vendorName = "gmap";
                break;
            }
            case TENCENT:{
                vendorName = "tmap";
                break;
            }
            case AMAP:{
                vendorName = "amap";
                break;
            }
        }
        return vendorName;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
