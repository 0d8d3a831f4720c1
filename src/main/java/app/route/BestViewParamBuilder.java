/*
 * Builds a flat JSON object string with seven numeric keys from four sources: the engine's vision
 * region and guide info for the first four bound points, the follow mode, the map and view flags,
 * and the matched speed and a config switch. A null info or engine, fewer than four bounds, or a
 * null region each yields EMPTY_PARAM instead.
 */
package app.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.NaviConfigUtils;
import com.didi.map.outer.model.LatLng;
import naviflag.NaviFlag;
import navsdk.SdkVersion;
import routematch.RouteMatchInfo;

/**
 * Builds the best-view parameter JSON string; returns "{}" when the inputs are incomplete.
 */
public final class BestViewParamBuilder {

    public static final String EMPTY_PARAM = "{}";

    public static String build(VisionInfo info,
                               NaviEngine engine,
                               boolean followMode,
                               NaviFlag naviFlag,
                               RouteMatchInfo matchInfo) {
        if (info == null || engine == null) {
            return EMPTY_PARAM;
        }
        LatLng[] bounds = info.getBounds();
        // Only the first four points are passed on; extra points are ignored.
        if (bounds == null || bounds.length < 4) {
            return EMPTY_PARAM;
        }

        SdkVersion.VisionRegion region = engine.getVisionRegion(
                bounds[0], bounds[1], bounds[2], bounds[3]);
        SdkVersion.GuideInfo guideInfo = engine.getGuideInfo();
        if (region == null) {
            return EMPTY_PARAM;
        }

        final float speed = matchInfo == null ? 0f : matchInfo.getSpeed();
        // The distance is reported only for an interactive region, e.g. isInteract false with
        // distance 300 writes bestVisionDist 0.
        final int distance = region.isInteract ? region.distance : 0;
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"bestVisionDist\":").append(distance);
        // Inverted flag: followMode true writes 0 and false writes 1.
        sb.append(",\"trackingMode\":").append(!followMode ? 1 : 0);
        sb.append(",\"visionMode\":").append(naviFlag.getMapMode() == 1 && naviFlag.getViewMode() == 1 ? 1 : 0);
        sb.append(",\"curSpeed\":").append(speed);
        // Integer division by 1000 drops the remainder, e.g. 12345 becomes 12.
        sb.append(",\"timestamp\":").append(HWSystem.currentTime() / 1000L);
        sb.append(",\"nextTurnDist\":").append(guideInfo != null ? guideInfo.nextTurnDist : 0);
        sb.append(",\"repairRoute\":").append(NaviConfigUtils.isRepairRouteEnabled() ? 1 : 0);
        sb.append("}");

        HWLog.log("BestViewParam", "interaction=" + region.interaction
                + ", isInteract=" + region.isInteract
                + ", nextTurnDist=" + (guideInfo == null ? "null" : String.valueOf(guideInfo.nextTurnDist)));
        return sb.toString();
    }
}
