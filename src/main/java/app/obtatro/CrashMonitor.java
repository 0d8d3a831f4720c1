/*
 * Decides whether to send a crash-monitor Omega event, using a sampling rate read from an Apollo
 * toggle and cached in cachedValue. Apollo is consulted only while cachedValue is NOT_SET, and a
 * denied toggle caches DISABLED, so later calls skip the lookup. reportCrashEvent is synchronized
 * and puts the given key and message, the device model and the wall-clock time into one event.
 */
package app.obtatro;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceInfo;

/* CrashMonitor: omega 日志监控
 * 功能：按 Apollo 采样配置决定是否上报，并触发 omega 打点
 */
public class CrashMonitor {
    public static final String crashEventName = "pub_loc_crash_monitor_bt";
    public static final String eskfWorkThreadKey = "eskf_work_thread";
    public static final String flpInternalThreadKey = "flp_internal_thread";
    public static final String flpV3WorkThreadKey = "flp_v3_work_thread";

    public static final int NOT_SET = -1;
    public static int cachedValue = NOT_SET;

    public static final String uploadControlToggleKey = "loc_crash_monitor_omega_upload_control";
    public static final String sampleKey = "sample";
    public static final int DISABLED = 0;

    public static boolean isEnabled() {
        if (NOT_SET == cachedValue) {
            IToggle toggle = Apollo.getToggle(uploadControlToggleKey);
            if (toggle.allow()) {
                cachedValue = toggle.getExperiment().getValue(sampleKey, DISABLED);
            } else {
                cachedValue = DISABLED;
            }
        }

        // NOT_SET is checked again because the experiment itself may return -1, in which case the
        // toggle is read again on the next call.
        if (DISABLED == cachedValue || NOT_SET == cachedValue) {
            return false;
        }

        // A rate of 30 lets about 3 in 1000 calls through.
        return SampleGate.isSampled(cachedValue);
    }

    public static synchronized void reportCrashEvent(String key, String errorMsg) {
        if (isEnabled()) {
            HashMap<String, Object> eventArgs = new HashMap<>();
            eventArgs.put(key, errorMsg);
            eventArgs.put("device_model", DeviceInfo.getDeviceModel());
            eventArgs.put("sys_time_stamp_ms", System.currentTimeMillis());

            Omega.trackEvent(crashEventName, eventArgs);
        }
    }
}
