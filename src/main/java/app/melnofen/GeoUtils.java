package app.melnofen;

import com.didi.common.map.model.LatLng;

/**
 * 地图工具类
 */

public class GeoUtils {

    // 定义地球半径常量（米）
    public static double EARTH_RADIUS = 6370693.5;
    /**
     * Approximately pi/180, kept to 11 decimals.
     */
    public static double DEG_TO_RAD = 0.01745329252;

    /**
     * 计算两点之间的球面距离（单位：米）
     * @param lon1 点1的经度
     * @param lat1 点1的纬度
     * @param lon2 点2的经度
     * @param lat2 点2的纬度
     * @return 两点之间的距离（米）
     */
    public static double calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        // 将经纬度转换为弧度
        double rad_lat1 = lat1 * DEG_TO_RAD;
        double rad_lat2 = lat2 * DEG_TO_RAD;

        // 计算球面距离
        double cos_d = Math.sin(rad_lat1) * Math.sin(rad_lat2)
                + Math.cos(rad_lat1) * Math.cos(rad_lat2) * Math.cos(lon1 * DEG_TO_RAD - lon2 * DEG_TO_RAD);

        // 确保余弦值在合法范围内，避免数值误差
        cos_d = cos_d > 1 ? 1 : cos_d;
        cos_d = cos_d < -1 ? -1 : cos_d;

        return EARTH_RADIUS * Math.acos(cos_d);
    }

    /**
     * 判断两个坐标是否完全相同
     *
     * @param latLng1 第一个坐标点
     * @param latLng2 第二个坐标点
     * @return 如果两个坐标完全相同则返回true，否则返回false
     */
    public static boolean isSameCoordinate(LatLng latLng1, LatLng latLng2) {
        // 空值检查
        if (latLng1 == null || latLng2 == null) {
            return false;
        }

        // 比较经纬度是否完全相同
        return latLng1.latitude == latLng2.latitude &&
                latLng1.longitude == latLng2.longitude;
    }

    /**
     * 判断两个坐标是否接近相同（经纬度分别在容差范围内）
     *
     * @param latLng1 第一个坐标点
     * @param latLng2 第二个坐标点
     * @return 如果两个坐标在容差范围内相同则返回true，否则返回false
     */
    public static boolean isNearlySameCoordinate(LatLng latLng1, LatLng latLng2) {
        return latLng1 != null && latLng2 != null
                && isNearlyEqual(latLng1.latitude, latLng2.latitude)
                && isNearlyEqual(latLng1.longitude, latLng2.longitude);
    }

    /**
     * 判断两个浮点数是否在容差范围内相等
     *
     * @param v1 第一个浮点数
     * @param v2 第二个浮点数
     * @return 如果两个浮点数在容差范围内相等则返回true，否则返回false
     */
    public static boolean isNearlyEqual(double v1, double v2) {
        // 1e-5 degrees is about 1.1 m of latitude. The check is per axis, not a distance, and
        // equal values always pass.
        return Math.abs(v1 - v2) <= 1e-5f;
    }
}
