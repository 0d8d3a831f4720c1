/*
 * Counts the location points received from the algorithm and records long gaps between consecutive
 * points. Once per upload window it emits one Omega event with these figures, measuring the window
 * in location timestamps rather than wall-clock time. All state is static and shared, and
 * onLocation is the only method that advances it. The first point only sets the window start.
 * Later points upload once their timestamp is at least 15 minutes past that start, then restart
 * the window and clear the counters. resetTimestamps brings back the first-point behaviour.
 */
package app.obtatro;

import com.didi.flp.utils.FlpLog;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import gnss.OrderState;

import device.DeviceInfo;

import gnss.EskfUtils;

/**
 * 统计从算法收到的定位点数量及间隔延迟，并定期通过 omega 上报
 */
public class AlgoReceiveOmega {
    public static final long UPLOAD_INTERVAL_MS = 15 * 60 * 1000;
    public static final long MIN_DELAY_MS = 1500;
    public static final String ALGO_EVENT_NAME = "pub_loc_receive_from_algo_bt";
    /**
     * Maps the earlier point's timestamp to the gap in ms. For example, points at 10000 and 12000
     * store 10000 -> 2000, while a 1000 ms gap is not stored.
     */
    public static HashMap<Long, Long> delayInfo = new HashMap<>();

    public static long lastOmegaUploadTime = 0;
    public static long lastLocationPointTime = 0;
    public static int lastLocationCount = 0;

    public static void resetLocCount() {
        lastLocationCount = 0;
        delayInfo.clear();
    }

    public static void resetTimestamps() {
        lastOmegaUploadTime = 0;
        lastLocationPointTime = 0;
    }

    public static void onLocation(DidiVDRLocation location) {
        lastLocationCount++;
        long delay = location.ts - lastLocationPointTime;
        // The positive check skips the very first point, whose delay would otherwise be its whole
        // timestamp.
        if (lastLocationPointTime > 0 && delay >= MIN_DELAY_MS) {
            delayInfo.put(lastLocationPointTime, delay);
        }
        lastLocationPointTime = location.ts;
        // 距上次上报超过上报间隔时才上报一次
        if (lastOmegaUploadTime != 0) {
            if (lastLocationPointTime - lastOmegaUploadTime >= UPLOAD_INTERVAL_MS) {

                // When ESKF is disabled the window is still closed and the counts are dropped, so
                // no backlog carries into the next window.
                if (!EskfUtils.isEnabled()) {
                    lastOmegaUploadTime = location.ts;
                    resetLocCount();
                    return;
                }

                HashMap<String, Object> eventArgs = new HashMap<>();
                eventArgs.put("loc_total_count", lastLocationCount);
                if (!delayInfo.isEmpty()){
                    eventArgs.put("delay_info_array", delayInfo.toString());
                }
                eventArgs.put("device_model", DeviceInfo.getDeviceModel());
                eventArgs.put("order_id", OrderState.orderId);
                eventArgs.put("driver_state", OrderState.driverState);
                eventArgs.put("is_back_ground", DeviceInfo.isBackground());
                Omega.trackEvent(ALGO_EVENT_NAME, eventArgs);
                lastOmegaUploadTime = location.ts;
                resetLocCount();
            }
        } else {
            FlpLog.log("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            // The first point still counted above, so it belongs to the first window.
            lastOmegaUploadTime = location.ts;
        }
    }

}
