/*
 * Helpers around POIs and departure state. They compare POIs by exact coordinates and by display
 * name, and the list searches are built on those checks and stop at the first match. Operation
 * strings are mapped to decide whether the reverse-geocoded POI is refreshed. There are also
 * device and view utilities: a permission check, an app code derived from the process name, a view
 * snapshot, and the connected Wi-Fi as JSON. All methods are static, and the only shared state is
 * debugEnabled, which gates logDebugMessage.
 */
package app.melnofen;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import city.CityManager;
import departure.DepartureData;
import device.DeviceInfo;
import location.LocationPoint;
import logkit.LogUtils;
import logkit.TraceLogger;
import util.CollectionUtil;

public class PoiUtils {
    /**
     * Mutable static flag, false by default; logDebugMessage returns at once unless something sets
     * it to true.
     */
    public static boolean debugEnabled = false;

    /**
     * 检查两个POI是否表示相同位置
     */
    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        // Coordinates must match exactly as doubles. A POI with a null base_info never matches.
        return poi1 != null && poi1.base_info != null &&
                poi2 != null && poi2.base_info != null &&
                poi1.base_info.lat == poi2.base_info.lat &&
                poi1.base_info.lng == poi2.base_info.lng;
    }

    /**
     * 检查两个POI是否具有相同名称
     */
    public static boolean isSamePoiName(RpcPoi poi1, RpcPoi poi2) {
        // Both names must be non-empty, so two POIs with empty names never count as the same. The
        // comparison is case-sensitive String.equals.
        return poi1 != null && poi1.base_info != null &&
                poi2 != null && poi2.base_info != null &&
                !TextUtils.isEmpty(poi1.base_info.displayname) &&
                !TextUtils.isEmpty(poi2.base_info.displayname) &&
                poi1.base_info.displayname.equals(poi2.base_info.displayname);
    }

    /**
     * 将LocationPoint转换为LatLng
     */
    public static LatLng toLatLng(LocationPoint location) {
        if (location == null) return null;
        // Altitude is carried over too, using the three-argument LatLng constructor.
        return new LatLng(location.latitude, location.longitude, location.altitude);
    }

    /**
     * 根据操作类型判断是否需要更新逆地址POI
     */
    public static boolean shouldUpdateRgeo(String op, RpcPoi imei, RpcPoi gaid) {
        // Every call is traced with its op before any decision is made.
        TraceLogger.log("departurestore", "updateRgeoPoi op:" + op);
        // For "default", a refresh happens only when both POIs are null. Example: op "default"
        // with a non-null imei returns false.
        if(imei == null && gaid == null && TextUtils.equals(op,"default")){
            return true;
        }
        // These six ops refresh regardless of the POIs. Any other op, including null
        // (TextUtils.equals accepts null), returns false.
        if(TextUtils.equals(op,"follow_location") ||
            TextUtils.equals(op,"back_to_loc") ||
            TextUtils.equals(op,"drag_map") ||
            TextUtils.equals(op,"change_city") ||
            TextUtils.equals(op,"bubble_to_firstpage") ||
            TextUtils.equals(op,"tab_to_firstpage")){
            return true;
        }
        return false;
    }

    /**
     * 标准化操作类型
     */
    public static String normalizeOperation(String imei,String secAid){
        // A switch on a String requires secAid to be non-null.
        switch (secAid) {
            case "rec_poi":
            case "sug_poi":
                // Several sources fold into three canonical ops: sug_poi becomes rec_poi,
                // back_to_loc becomes follow_location, and change_city becomes drag_map. Unknown
                // values return the first argument unchanged, e.g. ("default", "x") returns
                // "default".
                return "rec_poi";
            case "bubble_to_firstpage":
            case "drag_map":
            case "tab_to_firstpage":
            case "change_city":
                return "drag_map";
            case "follow_location":
            case "back_to_loc":
                return "follow_location";
            default:
                return imei;
        }
    }

    /**
     * 检查POIs列表中是否包含相同的位置
     */
    public static boolean containsPoi(List<RpcPoi> poisList, RpcPoi poi) {
        // An empty or null list, or a null poi, returns false without a search.
        if(CollectionUtil.isEmpty(poisList) || poi == null) {
            return false;
        }
        for(RpcPoi currentPoi : poisList) {
            if(isSameLocation(currentPoi, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查DepartureData列表中是否包含相同的位置
     */
    public static boolean containsDepartureData(List<DepartureData> departureList, RpcPoi poi) {
        if(CollectionUtil.isEmpty(departureList) || poi == null) {
            return false;
        }
        for(DepartureData currentPoi : departureList) {
            // Null entries are skipped, and each entry is matched by the coordinates of its
            // getPoi().
            if(currentPoi != null && isSameLocation(currentPoi.getPoi(), poi)) {
            	return true;
            }
        }
        return false;
    }

    /**
     * 检查POIs列表中是否包含位置和名称都相同的POI
     */
    public static boolean containsPoiWithSameName(List<RpcPoi> result, RpcPoi poi) {
        if (CollectionUtil.isEmpty(result) || poi == null) {
            return false;
        }
        for (RpcPoi currentPoi : result) {
            // A match needs both identical coordinates and an identical non-empty display name.
            if (isSameLocation(currentPoi, poi) && isSamePoiName(currentPoi, poi)) {
                return true;
            }
        }
        return false;
    }

    // 日志相关：调试开关打开时拼接日志内容（不输出）
    public static void logDebugMessage(String tag, String s) {
        // MapToggleConfig.getAdsorbRate calls this on every use; with the flag false it returns
        // immediately.
        if (!debugEnabled) return;
        new StringBuilder().append("---dbg2019---").append(s);
    }

    /**
     * 判断当前城市是否为定位城市
     */
    public static boolean isSameCityAsLocation() {
        // equals is called on the current city, so getCurrentCity() must not return null here.
        return CityManager.getInstance().getCurrentCity()
                .equals(com.didi.sdk.map.mappoiselect.DepartureState.getInstance().getDepartureCity());
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity(Context context) {
        // Factor from dp to px; for example, 2.0 means one dp spans two pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 检查是否有定位权限
     */
    public static boolean hasLocationPermission(@NonNull Context context){
        // Only coarse location is checked. The application context is used for the check,
        // whichever context is passed in.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 访客模式下是否允许展示：访客模式且尚未添加上车点标记时返回true
     */
    public static boolean isAllowDisplayInVisitorMode(@NonNull Context context, boolean isVisitMode, boolean hasAddDepartureMarker) {
        // Permission state is only logged; the result depends on the two flags alone, and the
        // context is used only for that log.
        LogUtils.info("departure",
                "isAllowDisplayInVisitorMode isVisitMode = " + isVisitMode + " \uff0cisHasLocationPermission="
                        + hasLocationPermission(context) + "\uff0c isHasAddDepartureMarker= )" + hasAddDepartureMarker);
        return isVisitMode && !hasAddDepartureMarker;
    }

    /**
     * 获取应用代码
     */
    public static String getAppCode(Context context) {
        if (context == null) {
            return "";
        }

        String processName = DeviceInfo.getProcessName(context.getApplicationContext());

        // Matches the full process name exactly; any other name gets "1".
        switch (processName) {
            case "com.didi.es.psngr":
            	return "3";
            case "com.sdu.didi.gsui":
            	return "2";
            default:
            	return "1";
        }
    }

    /**
     * 捕获View的Bitmap
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
        	return null;
        }
        // Order matters: the view gets wrap_content params, is measured unconstrained, and is laid
        // out at its measured size, so the cache is built at that size. Any existing layout params
        // of the view are replaced.
        view.setDrawingCacheEnabled(true);
        view.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 获取当前拖图次数对应的吸附比例
     */
    public static float getBestViewZoom() {
        // The int from getDragCount() is used as the drag count, so the result is an adsorb
        // rate (0.05 by default), not a zoom level.
        return MapToggleConfig.getAdsorbRate(com.didi.sdk.map.mappoiselect.DepartureState.getInstance()
                .getDragCount());
    }

    /**
     * 获取当前连接的WiFi信息
     */
    public static String getConnectedWifiJson() {
        // Returns the JSON of the first connected entry, in the order the helper lists them, or an
        // empty string when none is connected.
        for (LocDataDef.LocWifiInfo wifiInfo : DIDILocBusinessHelper.getInstance().getWifiInfos()) {
            if (wifiInfo != null && wifiInfo.connect) {
                return wifiInfoToJson(wifiInfo);
            }
        }
        return "";
    }

    /**
     * 将LocWifiInfo对象转换为JSON字符串
     */
    public static String wifiInfoToJson(LocDataDef.LocWifiInfo locWifiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The mac field is published under the key "bssid". A JSONException is swallowed, so
            // the string holds whatever fields were added before it.
            jsonObject.put("bssid", locWifiInfo.mac);
            jsonObject.put("ssid", locWifiInfo.ssid);
            jsonObject.put("level", locWifiInfo.level);
            jsonObject.put("time_diff", locWifiInfo.time_diff);
        } catch (JSONException ignored) {
        }
        return jsonObject.toString();
    }

}
