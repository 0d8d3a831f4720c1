/*
 * Decides whether a distance, taken as a share of screen width, lies inside a sensing range whose
 * rate depends on the sensing type and the drag count. The sync-departure type reads the
 * toggle-driven AdsorbConfig.getSyncDepartureAdsorbRate. The destination type and any other value,
 * null included, use the fixed drag-count rate.
 */
package mapcore;

import android.content.Context;

import androidx.annotation.StringDef;

import com.didi.sdk.util.SystemUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingUtils {

    public static final String DESTINATION_SENSING_TYPE = "destination_sensing_type";

    public static final String SYNC_DEPARTURE_SENSING_TYPE = "sync_departure_sensing_type";

    @StringDef({
            DESTINATION_SENSING_TYPE,
            SYNC_DEPARTURE_SENSING_TYPE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingType {
    }

    /**
     * 根据拖动次数获取感知范围。
     *
     * @param distance     用户当前位置距离上车点距离
     * @param mapdragTimes 拖拽次数
     * @return 是否吸附在上车点范围
     */
    public static boolean isWithinSensing(double distance, int mapdragTimes, Context context, @SensingType String currentSensingType) {
        // A null context or a negative distance is never within range, whatever the type.
        if (context == null) return false;
        if (distance < 0) return false;
        if (SYNC_DEPARTURE_SENSING_TYPE.equals(currentSensingType))
            return (distance / SystemUtil.getScreenWidth(context) <= AdsorbConfig.getSyncDepartureAdsorbRate(mapdragTimes));
        else if (DESTINATION_SENSING_TYPE.equals(currentSensingType))
            return (distance / SystemUtil.getScreenWidth(context) <= MapUtils.getAdsorbRate(mapdragTimes));
        else
            return (distance / SystemUtil.getScreenWidth(context) <= MapUtils.getAdsorbRate(mapdragTimes));
    }
}
