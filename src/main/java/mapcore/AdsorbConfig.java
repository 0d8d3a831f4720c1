/*
 * Supplies adsorb rates and map zoom levels, reading a remote toggle experiment when that toggle
 * is on and falling back to built-in constants when it is off. The rates are fractions of screen
 * width: MapUtils.isDistanceWithinAdsorb and SensingUtils.isWithinSensing divide a distance by the
 * screen width and compare the result with them. Every method is static and stateless, so each
 * call re-reads its toggle.
 */
package mapcore;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class AdsorbConfig {

    /**
     * Tag that both rate getters pass to MapUtils.debugLog.
     */
    public static final String TAG = "ninetythreeadwoey";


    /**
     * Used as the screen-width fraction when no toggle applies; on a 1080-wide screen, 0.05 admits
     * distances up to 54.
     */
    public static final float DEFAULT_ADSORB_RATE = 0.05f;

    /**
     * 大图模式地图的zoom值
     */
    public static final float NORMAL_MAP_LEVEL = 14f;

    public static final float SHOW_POI_MAP_LEVEL = 15f;

    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";

    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";

    public static final float MAX_MAP_LEVEL = 17f;

    public static final String SHOW_POI_MAPLEVEL_KEY = "show_poi_maplevel";

    /**
     * 根据拖动次数获取吸附范围。适用于当前接驾点更换
     *
     * @param mapdragTimes 拖拽次数
     * @return 调整以及地图默认后的吸附范围
     */
    public static float getSyncDepartureAdsorbRate(int mapdragTimes) {
        // Stays 0.05 when the toggle is off, and also for a negative drag count, which matches no
        // branch below.
        float nearestRate = DEFAULT_ADSORB_RATE;
        IToggle toggle = Apollo.getToggle("map_alter_pickup_point_510");
        if (toggle.allow()) {
            if (mapdragTimes == 0) {
                // Float.parseFloat throws NumberFormatException on a non-numeric parameter. With
                // the defaults, 0 drags gives 0.05, 1 drag gives 0.01, and 2 or more gives 0.00,
                // so only a zero distance then passes.
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", "0.01"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", "0.00"));
            }
        }
        MapUtils.debugLog(TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + toggle.allow()
                + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    /**
     * 根据拖动次数获取吸附范围
     *
     *  @param mapdragTimes 地图拖动次数
     * @return 调整后的吸附范围
     */
    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate;
        // Any nonzero count, negative included, gives 0.01.
        if (mapdragTimes == 0) {
            nearestRate = DEFAULT_ADSORB_RATE;
        } else {
            nearestRate = 0.01f;
        }
        MapUtils.debugLog(TAG, "getAdosorbRate =" + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return  nearestRate;
    }

    /**
     * 获取大图模式的地图zoom值
     *
     * @return 大图模式的地图zoom值
     */
    public static float getDropoffMapLevel(String level) {
        // A null or empty level returns 17 without consulting the toggle.
        if (TextUtils.isEmpty(level)) {
            return MAX_MAP_LEVEL;
        }
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            // The level string itself is the parameter key. Its default is 17 when the key equals
            // normal_maplevel ignoring case, otherwise 14; for example, "show_poi_maplevel" with
            // no parameter set gives 14.
            return toggle.getExperiment().getParam(level, NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(level) ? MAX_MAP_LEVEL : NORMAL_MAP_LEVEL).floatValue();
        } else {
            return NORMAL_MAPLEVEL_KEY.equalsIgnoreCase(level) ? MAX_MAP_LEVEL : NORMAL_MAP_LEVEL;
        }
    }

    /**
     * 是否采用上车点title的折叠展示策略
     * 
     * @return 采用返回true，否则返回false
     */
    public static boolean isRoamFoldStrategy() {
        IToggle toggle = Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
        return toggle.allow();
    }

    /**
     * 获取展示附近poi相对比较合适大图模式的地图zoom值。
     * @return 大图模式的地图zoom值
     */
    public static float getPoiMapLevel() {
        float mapLevel = SHOW_POI_MAP_LEVEL;//支持配置
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (toggle.allow()) {
            mapLevel = toggle.getExperiment().getParam(SHOW_POI_MAPLEVEL_KEY, SHOW_POI_MAP_LEVEL).floatValue();
        }
        return mapLevel;
    }


}
