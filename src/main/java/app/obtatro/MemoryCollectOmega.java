/*
 * Samples system and app memory figures while the driver state is 4 and an order id is set, and
 * sends them as an Omega event. onTick is the entry point. It clears the collection start whenever
 * the state is not 4, and collectAndUpload restarts the start when the order id changes. The
 * timing parameters come from one Apollo toggle through loadParams. They start at -1, and sampling
 * stays blocked until all three are positive. Upload permission is a separate sampled toggle,
 * cached after its first read.
 */
package app.obtatro;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gnss.OrderState;

import ly.LocLogger;

import device.DeviceInfo;

import gnss.EskfUtils;

import wx.MemoryInfoUtils;

//端上内存采集信息上传
public class MemoryCollectOmega {
    public static final String MEMORY_EVENT_NAME = "pub_loc_memory_collect_bt";
    public static final String paramsConfigKey = "loc_memory_collect_params_config";
    public static final String sampleTimeKey = "sample_time";
    public static final String maxCollectTimeKey = "max_collect_time";
    public static final String startDelayKey = "collect_start_delay_time";
    public static long lastCollectTime = 0;
    public static long collectStartTime = 0;
    public static int sampleTimeMs = -1;
    public static int maxCollectTimeMs = -1;
    /**
     * All three stay -1 until loadParams succeeds, and collectAndUpload returns early until every
     * one is positive.
     */
    public static int startDelayMs = -1;

    public static String lastOrderId = "";

    public static void loadParams() {
        int[] params = readParamsFromToggle();
        // A denied toggle yields null and leaves the previous values in place.
        if (params != null) {
            sampleTimeMs = params[0];
            maxCollectTimeMs = params[1];
            startDelayMs = params[2];
            LocLogger.getInstance().log("MemoryCollectOmegaUtils::getLocMemoryCollectParams:" + sampleTimeMs + "," + maxCollectTimeMs + "," + startDelayMs);
        }
    }

    public static int[] readParamsFromToggle() {

        int[] result = null;
        IToggle toggle = Apollo.getToggle(paramsConfigKey);
        if(toggle.allow()){
            // The fallback values passed to getValue are 10 s between samples, 3 min of collection
            // and a 1 min start delay.
            int sampleTimeMs = toggle.getExperiment().getValue(sampleTimeKey,10 * 1000);
            int maxCollectTimeMs  =  toggle.getExperiment().getValue(maxCollectTimeKey,3 * 60 * 1000);
            int startDelayMs =  toggle.getExperiment().getValue(startDelayKey,60 * 1000);
            result = new int[]{sampleTimeMs,maxCollectTimeMs,startDelayMs};
        }

        return result;
    }

    public final static int UNSET = -1;
    public final static String uploadControlKey = "loc_memory_collect_upload_control";

    public static int uploadControl = UNSET;
    public static final String sampleKey = "sample";
    public static final int DISABLED = 0;

    public static boolean isUploadEnabled() {

        if (UNSET == uploadControl) {
            IToggle toggle = Apollo.getToggle(uploadControlKey);
            if (toggle.allow()) {
                uploadControl = toggle.getExperiment().getValue(sampleKey, DISABLED);
            } else {
                uploadControl = DISABLED;
            }
        }
        // UNSET is checked again because the experiment may itself return -1, in which case the
        // toggle is read again on the next call.
        if (DISABLED == uploadControl || UNSET == uploadControl) {
            return false;
        }

        // The cached value is a rate per 1000 calls passed to SampleGate.
        return SampleGate.isSampled(uploadControl);
    }


    public static void onTick(long currentTime) {
        // Non-positive times are ignored and leave every field unchanged.
        if (currentTime <= 0){
            return;
        }

        // 仅在司机状态为 4 时采集，否则重置采集起始时间
        if (OrderState.driverState == 4){
            collectAndUpload(currentTime);
        }else{
            // Leaving state 4 clears the start, so returning to it begins a fresh start delay.
            collectStartTime = 0;
        }
    }

    public static void collectAndUpload(long currentTime){
        if (TextUtils.isEmpty(OrderState.orderId)){
            return;
        }

        // The window restarts on the first tick or when the order changes. lastOrderId is written
        // only afterwards, so this comparison sees the previous order.
        if(collectStartTime == 0 || !OrderState.orderId.equals(lastOrderId)){
            collectStartTime = currentTime;
        }
        lastOrderId = OrderState.orderId;
        // This check comes after the start time is recorded, so the window is tracked even before
        // the parameters are loaded.
        if (sampleTimeMs <= 0 || maxCollectTimeMs <= 0 || startDelayMs <= 0){
            return;
        }

        // With the defaults and a start of 100000, a tick at 165000 is 65000 past the start,
        // inside (60000, 240000). If the last sample was at 150000, the 15000 ms gap exceeds 10000
        // and a sample is taken. All three bounds are strict.
        if (currentTime - lastCollectTime >  sampleTimeMs  && currentTime - collectStartTime > startDelayMs && currentTime - collectStartTime < maxCollectTimeMs + startDelayMs){
            if (isUploadEnabled()) {
                HashMap<String, Object> eventArgs = new HashMap<>();

                double sysMemTotal = -1.0, sysMemAvailable = -1.0;

                String memInfoString = MemoryInfoUtils.readSysProcMemInfo();

                if (!TextUtils.isEmpty(memInfoString)) {

                    // 使用正则表达式解析文本
                    String regex = "MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB";
                    Pattern pattern = Pattern.compile(regex);
                    if (pattern != null){
                        Matcher matcher = pattern.matcher(memInfoString);
                        if (matcher != null){
                            // Every field in the pattern is matched, but only group 1 (MemTotal)
                            // and group 3 (MemAvailable) are kept, in kB; a later match overwrites
                            // an earlier one.
                            while (matcher.find()) {
                                if (matcher.group(1) != null) {
                                    sysMemTotal = Long.parseLong(matcher.group(1));
                                }
                                if (matcher.group(3) != null) {
                                    sysMemAvailable = Long.parseLong(matcher.group(3));
                                }
                            }

                            // Converts kB to MB rounded to two decimals, so 8000000 kB gives
                            // 7812.5. A field never found is still -1 here and rounds to 0.0. If
                            // the meminfo text was empty, both values stay at -1.
                            sysMemTotal = Math.round(sysMemTotal / 1024.0 * 100.0) / 100.0;
                            sysMemAvailable = Math.round(sysMemAvailable / 1024.0 * 100.0) / 100.0;
                        }else{
                            LocLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                        }
                    }else{
                        LocLogger.getInstance().log("MemoryInfoUtils::pattern is null");
                    }
                }

                // Dividing by 1048576 (1024 * 1024) turns bytes into MB, so 268435456 bytes gives
                // 256.0.
                double heapSize = Math.round((double) MemoryInfoUtils.getMaxVmHeap() / 1048576 * 100.0) / 100.0;
                double totalHeapSize = Math.round((double) MemoryInfoUtils.getTotalVmHeapSize() / 1048576 * 100.0) / 100.0;
                double freeHeapSize = Math.round((double) MemoryInfoUtils.getFreeVmHeap() / 1048576 * 100.0) / 100.0;
                double usedHeapSize = Math.round((double) MemoryInfoUtils.getUsedVmHeap() / 1048576 * 100.0) / 100.0;
                double nativeHeapSize = Math.round((double) MemoryInfoUtils.getNativeHeapSize() / 1048576 * 100.0) / 100.0;
                double nativeHeapAllocatedSize = Math.round((double) MemoryInfoUtils.getNativeHeapAllocatedSize() / 1048576 * 100.0) / 100.0;
                double nativeHeapFreeSize = Math.round((double) MemoryInfoUtils.getNativeHeapFreeSize() / 1048576 * 100.0) / 100.0;
                // This is computed from the already rounded MB values, not from raw bytes.
                double nativeHeapUsedSize = nativeHeapAllocatedSize - nativeHeapFreeSize;

                eventArgs.put("ad_sys_mem_total", sysMemTotal);
                eventArgs.put("ad_sys_mem_available", sysMemAvailable);

                eventArgs.put("ad_app_mem_vm_heap_limit", heapSize);
                eventArgs.put("ad_app_mem_total_vm_heap", totalHeapSize);
                eventArgs.put("ad_app_mem_free_vm_heap", freeHeapSize);
                eventArgs.put("ad_app_mem_used_vm_heap", usedHeapSize);
                eventArgs.put("ad_app_mem_nati_heap", nativeHeapSize);
                eventArgs.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedSize);
                eventArgs.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
                eventArgs.put("ad_app_mem_nati_heap_used", nativeHeapUsedSize);
                eventArgs.put("gps_time_stamps", currentTime);
                eventArgs.put("device_model", DeviceInfo.getDeviceModel());
                eventArgs.put("driver_state", OrderState.driverState);
                if (OrderState.orderId != null) {
                    eventArgs.put("o_id", OrderState.orderId);
                }
                eventArgs.put("is_back_ground", DeviceInfo.isBackground());
                eventArgs.put("is_eskf_version", EskfUtils.getVersion());

                LocLogger.getInstance().log("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:" + currentTime + "," + sysMemTotal + "," + sysMemAvailable + "," + heapSize + "," + totalHeapSize + "," +
                        freeHeapSize + "," + usedHeapSize + "," + nativeHeapAllocatedSize + "," +
                        nativeHeapSize + "," + nativeHeapFreeSize + "," + nativeHeapUsedSize);

                Omega.trackEvent(MEMORY_EVENT_NAME, eventArgs);
            }
            // The time is updated even when uploading is disabled, so the spacing between samples
            // holds whether or not an event was sent.
            lastCollectTime = currentTime;
        }


    }

}
