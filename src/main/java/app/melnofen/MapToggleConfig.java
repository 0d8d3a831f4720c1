/*
 * Reads map settings from remote Apollo toggles: zoom levels for several pages, the drag adsorb
 * rate and a few bug-fix switches. Each getter fetches its toggle afresh on every call and caches
 * nothing. When the toggle is off or a parameter is missing, the zoom and rate getters fall back
 * to a constant: 17, 14, 18 or 0.05. The boolean switches return allow() directly. The two
 * exceptions read integer parameters of the shared bug-fix toggle instead.
 */
package app.melnofen;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 处理地图相关toggle的管理类，统一查询toggle状态
 */
public class MapToggleConfig {
    public static final String TAG = "ninetythreeadwoey";
    /**
     * Toggle names passed to Apollo.getToggle.
     */
    public static final String homepageBestviewMaplevelKey = "map_homepage_bestview_maplevel_android";
    public static final String confirmStartBestviewKey = "map_confirmstart_bestview_maplevel_android";
    public static final String kfHomepageMaplevelKey = "kf_homepage_bestview_maplevel_AB";
    /**
     * Parameter names read inside a toggle's experiment. The same normal and min keys are read
     * under different toggles, depending on the page.
     */
    public static final String normalMaplevelKey = "normal_maplevel";
    public static final String minMaplevelKey = "min_maplevel";
    public static final String normalMaplevelWidgetKey = "normal_maplevel_widget";
    public static final String minMaplevelWidgetKey = "min_maplevel_widget";
    public static final String removeFenceBeforeRequestKey = "remove_fence_before_request";
    /**
     * Single toggle whose parameters back both isRemoveFenceBeforeRequest and isRemoveRegoReplace.
     */
    public static final String bugFixResetControlKey = "map_bug_fix_reset_control";
    public static final String disableFixStartbizMoveKey = "map_disable_fix_startbiz_move_map_to_rgeo";
    public static final String removeRegoReplaceKey = "remove_rego_replace";
    public static final String roamFoldStrategyKey = "roam_mapPickUpTitle_foldStrategy";
    /**
     * Fallback for getAdsorbRate; it is also passed as the string default, so an absent parameter
     * parses back to 0.05.
     */
    public static final float defaultAdsorbRate = 0.05f;
    public static final float defaultZoom17 = 17.0f;
    public static final float defaultZoom14 = 14.0f;
    /**
     * Zoom used by MapCameraUtils when resetToDefaultLevel is true, and the fallback for
     * getConfirmStartZoom.
     */
    public static final float defaultMaxZoom = 18.0f;

    /**
     * Constant true; no toggle is read.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * 是否开启接驳吸附距离逻辑
     */
    public static boolean isAdsorbAfterPoiEnabled() {
        // The toggle name is a literal here, not one of the key constants above.
        IToggle toggle = Apollo.getToggle("android_enable_distance_adsorb_after_poi");
        return toggle.allow();
    }

    /**
     * 是否开启上车点标题折叠策略
     */
    public static boolean isRoamFoldStrategyEnabled(){
        IToggle toggle = Apollo.getToggle(roamFoldStrategyKey);
        return toggle.allow();
    }

    /**
     * 计算推荐点位半径
     * @param times 拖动地图次数
     */
    public static float getAdsorbRate(int times) {
        float nearestRate = defaultAdsorbRate; // 先取个默认值
        // The drag count picks the parameter: 0 reads max_range, 1 reads middle_range, and 2 or
        // more reads min_range. A negative count, or a false allow(), keeps 0.05.
        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");
        if (toggle.allow()) {
            if (times == 0){
                // The parameter is read as a string and parsed, so the configured value must be a
                // numeric string.
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("max_range", String.valueOf(defaultAdsorbRate)));
            }else if (times == 1){
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("middle_range", String.valueOf(defaultAdsorbRate)));
            }else if (times > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment().getParam("min_range", String.valueOf(defaultAdsorbRate)));
            }
        }
        // allow() is called a second time here only to build the log text.
        PoiUtils.logDebugMessage(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + times);
        // Example: with the toggle on and middle_range set to "0.03", a drag count of 1 returns
        // 0.03f; a count of 5 reads min_range instead.
        return nearestRate;
    }

    /**
     * 获取首页最佳视野的地图级别
     * @param isWidget 是否使用widget配置
     * @param isNormal 为true时总是使用普通配置
     */
    public static float getHomepageZoom(boolean isWidget, boolean isNormal) {
        // Only one case reads the widget parameter: isNormal false together with isWidget true.
        // Every other combination reads normal_maplevel. Example: isWidget true and isNormal true
        // still returns normal_maplevel, default 17.
        float resultZoom = defaultZoom17;
        IToggle toggle = Apollo.getToggle(homepageBestviewMaplevelKey);
        if (toggle.allow()) {
            if (isNormal) {
                resultZoom = (toggle.getExperiment().getParam(normalMaplevelKey, defaultZoom17)).floatValue();
            } else {
                if (isWidget) {
                    resultZoom = (toggle.getExperiment().getParam(normalMaplevelWidgetKey, defaultZoom17)).floatValue();
                } else {
                    resultZoom = (toggle.getExperiment().getParam(normalMaplevelKey, defaultZoom17)).floatValue();
                }
            }
        }
        return resultZoom;
    }

    /**
     * Only the tags "homepage" and "pickupconfirm" read a toggle. Any other tag, including null,
     * returns 14. The pickupconfirm branch ignores isWidget and always reads min_maplevel.
     */
    public static float getMinMaplevelForPage(String pageTag, boolean isWidget) {
        float minLevel = defaultZoom14;
        if ("homepage".equals(pageTag)) {
            IToggle toggle = Apollo.getToggle(homepageBestviewMaplevelKey);
            if (toggle.allow()) {
                if (isWidget) {
                    minLevel = (toggle.getExperiment().getParam(minMaplevelWidgetKey, defaultZoom14)).floatValue();
                } else {
                    minLevel = (toggle.getExperiment().getParam(minMaplevelKey, defaultZoom14)).floatValue();
                }
            }
        } else if ("pickupconfirm".equals(pageTag)) {
            IToggle toggle = Apollo.getToggle(confirmStartBestviewKey);
            if (toggle.allow()) {
                minLevel = (toggle.getExperiment().getParam(minMaplevelKey, defaultZoom14)).floatValue();
            }
        }
        return minLevel;
    }

    /**
     * Reads min_maplevel from the kf homepage toggle, which is a different toggle from the
     * homepage branch of getMinMaplevelForPage.
     */
    public static float getHomepageMinZoom() {
        float minLevel = defaultZoom14;
        IToggle toggle = Apollo.getToggle(kfHomepageMaplevelKey);
        if (toggle.allow()) {
            minLevel = (toggle.getExperiment().getParam(minMaplevelKey, defaultZoom14)).floatValue();
        }
        return minLevel;
    }

    /**
     * 确认起点页面最佳视野的地图级别
     */
    public static float getConfirmStartZoom(){
        // Returns the confirm-start toggle's normal_maplevel parameter, or 18 when the toggle is
        // off or the parameter is absent.
        float minLevel = defaultMaxZoom;
        IToggle toggle = Apollo.getToggle(confirmStartBestviewKey);
        if (toggle.allow()) {
            minLevel = (toggle.getExperiment().getParam(normalMaplevelKey, defaultMaxZoom)).floatValue();
        }
        return minLevel;
    }

    /**
     * 获取请求前是否移除围栏的开关.
     * @return boolean， true 开，false 关。
     */
    public static boolean isRemoveFenceBeforeRequest() {
        // This method and isRemoveRegoReplace both read parameters of the same bug-fix toggle,
        // whether or not its allow() holds. Only a configured value of exactly 1 gives
        // true; with no value, the default 0 gives false.
        IToggle cl_map_bug_fix_resetcontrol = Apollo.getToggle(bugFixResetControlKey);
        Object enable = cl_map_bug_fix_resetcontrol.getExperiment().getParam(removeFenceBeforeRequestKey, 0);
        return ((int) enable) == 1;
    }

    /**
     * replace 开关，默认开启。
     * @return boolean, true 关掉replace，false 开启
     */
    public static boolean isRemoveRegoReplace() {
        // Same toggle and the same equals-1 rule as isRemoveFenceBeforeRequest, but reading the
        // remove_rego_replace parameter.
        IToggle cl_map_bug_fix_resetcontrol = Apollo.getToggle(bugFixResetControlKey);
        Object enable = cl_map_bug_fix_resetcontrol.getExperiment().getParam(removeRegoReplaceKey, 0);
        return ((int) enable) == 1;
    }

    /**
     * 修复startbiz移动可能出现的逆地址
     * @return true 关闭修复
     */
    public static boolean isStartbizMoveMapToRgeoEnabled() {
        // Returns the allow() of the toggle named by disableFixStartbizMoveKey, unchanged.
        IToggle toggle = Apollo.getToggle(disableFixStartbizMoveKey);
        return toggle.allow();
    }
}
