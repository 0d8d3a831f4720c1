/*
 * Map helpers: straight-line distance between two points, a bottom padding for the map view, and
 * short vendor and coordinate-system codes for a MapVendor.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapPadding;
import com.didi.sdk.util.SystemUtil;

/**
 * 地图相关的工具类
 */
public class MapUtil2 {


    /**
     * 计算两点间距离（米）
     *
     * @param startLatLng
     * @param endLatLng
     * @return
     */
    public static double distanceBetween(LatLng startLatLng, LatLng endLatLng) {
        float[] returnLocations = new float[1];
        // Location.distanceBetween writes the distance in metres into results[0]; the float is
        // widened to double on return.
        Location.distanceBetween(startLatLng.latitude, startLatLng.longitude,
                endLatLng.latitude, endLatLng.longitude, returnLocations);
        return returnLocations[0];
    }


    public static MapPadding getMapPadding(Context context) {
        MapPadding padding;
        if (context == null) {
            padding = new MapPadding(0, 0, 0, 200);
        } else {
            // Bottom padding is 22% of screen height, so 2000 px gives 440; the context is only
            // null-checked, and without one a fixed 200 is used.
            padding = new MapPadding(0, 0, 0, (int) (SystemUtil.getScreenHeight() * 0.22));
        }
        return padding;
    }

    public static String getVendorName(MapVendor mapVendor) {
        String name = "";
        switch (mapVendor) {
            case GOOGLE:
                name = "gmap";
                break;
            case TENCENT:
                name = "tmap";
                break;
            case AMAP:
                name = "amap";
                break;
            case DIDI:
                name = "dmap";
                break;
            default:
                break;
        }
        return name;
    }

    public static String getCoordType(MapVendor mapVendor) {
        // Only the GOOGLE vendor maps to wgs84; every other vendor, including ones getVendorName
        // leaves blank, maps to gcj02.
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

}
