/*
 * Moves the map camera to a target, either at once or with a 100 ms animation, and can also reset
 * the zoom to MapToggleConfig.defaultMaxZoom. It also plays a marker drop animation on the main
 * thread after a delay, and invokes the departure callback only if the camera has settled on the
 * marker. The public moveCameraTo overloads stop any running camera animation before moving.
 * animateMarkerThenCenter reads the camera target only after the drop animation reports it has
 * finished, and compares it with GeoUtils.isNearlySameCoordinate.
 */
package app.melnofen;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;
import com.didi.sdk.util.MainThreadHelper;

import departure.DepartureData;
import logging.LoggerManager;

/**
 * 地图相关动画效果
 */
public class MapCameraUtils {

    public static final String TAG = "alnoro";

    // Camera动画持续时间常量（毫秒）
    private static final int ANIMATION_DURATION = 100;

    /**
     * 以动画方式移动相机到指定位置
     *
     * @param map 地图实例
     * @param latLng 目标位置
     */
    public static void moveCameraTo(Map map, LatLng latLng) {
        // Animates to the target and keeps the current zoom level.
        moveCameraTo(map, latLng, true, false);
    }

    /**
     * 移动相机到指定位置
     *
     * @param map 地图实例
     * @param latLng 目标位置
     * @param isAnimation 是否使用动画
     * @param resetToDefaultLevel 是否重置地图级别
     */
    public static void moveCameraTo(Map map, LatLng latLng, boolean isAnimation, boolean resetToDefaultLevel) {
        // A null map or target returns before stopAnimation, so the map is left exactly as it was.
        if (latLng == null || map == null) return;
        // Stopping first means the new move replaces any camera animation still in progress
        // instead of competing with it.
        map.stopAnimation();

        // 不使用动画时直接移动相机
        if (!isAnimation) {
            moveCamera(latLng, map, resetToDefaultLevel);
            return;
        }

        // 日志记录开始动画移动相机
        LoggerManager.getLogger(TAG).info("animateCamera " + latLng);

        // Both logged targets are read around the animateCamera call, so the "after" value is
        // whatever the map reports at that moment and need not equal latLng yet.
        LatLng before = map.getCameraPosition().target;
        LoggerManager.getLogger(TAG).info("map center before moveCamera:" + before);

        if (resetToDefaultLevel) {
            // newLatLngZoom sets target and zoom 18 together; the null third argument means no
            // completion callback is registered.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapToggleConfig.defaultMaxZoom), ANIMATION_DURATION, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), ANIMATION_DURATION, null);
        }

        LatLng after = map.getCameraPosition().target;
        // 日志记录移动后的地图中心位置
        LoggerManager.getLogger(TAG).info("map center after moveCamera:" + after);
    }

    /**
     * 移动相机到指定位置（无动画）
     */
    private static void moveCamera(LatLng latLng, Map map, boolean resetToDefaultLevel) {
        // Same zoom choice as the animated path, applied without animation.
        if (resetToDefaultLevel) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MapToggleConfig.defaultMaxZoom));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * 在延迟后执行标记动画
     */
    public static void animateMarkerThenCenter(Map map, final HpDepartureMarker hpDepartureMarker, final DepartureData departureData, long delayMillis) {
        // The runnable is posted to the main thread after delayMillis; a null marker makes it do
        // nothing.
        MainThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hpDepartureMarker != null) {
                    // The check runs inside the finish listener, so the camera is compared only
                    // after the drop animation ends. Example: a marker at lat 39.900008 and a
                    // centre at 39.900000 differ by 0.000008, which is within about 1e-5 degrees,
                    // so the callback fires if needsCallback() is true.
                    hpDepartureMarker.playDropAnimation(new DepartureMarkerView.OnAnimationFinishListener() {
                        @Override
                        public void onFinish() {
                            // 获取上车点的位置
                            LatLng markerPosition = new LatLng(
                                    departureData.getPoi().base_info.lat,
                                    departureData.getPoi().base_info.lng
                            );
                            // 判断地图中心是否与上车点位置一致
                            LatLng mapCenter = map.getCameraPosition().target;
                            if (mapCenter != null && GeoUtils.isNearlySameCoordinate(markerPosition, mapCenter)) {
                                if(departureData.needsCallback()){
                                    departureData.invokeCallback();
                                }
                            }
                        }
                    });
                }
            }
        }, delayMillis);
    }
}
