/*
 * Decides whether the device and the app have enough memory, using on/off flags and thresholds
 * handed in as one array of doubles. checkMemoryInfo copies that array into static fields, then
 * runs isSystemMemoryEnough, which parses the first lines of /proc/meminfo into megabytes, and
 * isAppMemoryEnough, which reads Runtime heap figures, Debug native heap figures and VmSize from
 * /proc/<pid>/status. Each check flags a figure when it is at or below its threshold and reports
 * the figures through Omega.trackEvent when TrackSwitch allows. A check returns false only when a
 * figure is flagged; a disabled flag, a failed read or any Throwable ends in true. The thresholds
 * are shared statics, so a direct call to either check uses whatever checkMemoryInfo last stored.
 */
package wx;

import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ly.LocLogger;

import device.DeviceInfo;

import gnss.OrderState;
import gnss.TrackSwitch;

/**
 * Every member is static, and the mutable double fields below are the state passed from
 * checkMemoryInfo to the two checks.
 */
public class MemoryInfoUtils {
    ///////////////////数字常量 start/////////////////////////////////
    //int型
    public static final int defaultIntOne = 1;
    public static final int defaultIntTwo = 2;
    public static final int defaultIntThree = 3;
    public static final int defaultIntFour = 4;
    /**
     * Caps how many lines readSysProcMemInfo keeps from /proc/meminfo, so the regex in
     * isSystemMemoryEnough only ever sees these five lines and treats any entry further down as
     * missing.
     */
    public static final int maxMeminfoLines = 5;

    //double型
    public static final double defaultDoubleZero = 0.0;
    /**
     * This is the value both enable flags are compared against with ==, so a flag must be exactly
     * 1.0 to turn its check on.
     */
    public static final double defaultDoubleOne = 1.0;
    public static final double defaultDoubleZeroB = 0.0;
    public static final double defaultDoubleOneB = 1.0;

    //double 型阈值
    public static final double defaultThresholdN = -1.0;
    /**
     * With -1.0 as a threshold, no system figure (guarded by > 0.0) and no app figure (guarded by
     * >= 0.0) can be at or below it, so nothing is flagged until checkMemoryInfo stores real
     * values.
     */
    public static final double defaultThresholdB = -1.0;
    public static final double defaultThresholdY = -1.0;
    public static final double defaultThresholdC = -1.0;
    public static final double defaultThresholdD = -1.0;
    public static final double defaultThresholdE = -1.0;
    public static final double defaultThresholdO = -1.0;
    public static final double defaultThresholdR = -1.0;
    public static final double defaultThresholdS = -1.0;

    //string型
    public static String defaultStringA = "";
    public static String defaultStringB = "";
    ///////////////////数字常量 end/////////////////////////////////
    ///////////////////回复阈值如果没有回复默认取此值 start/////////////////////////////////
    public static double sysMemTotalThreshold = defaultThresholdY;
    public static double sysMemAvailThreshold = defaultThresholdB;
    public static double sysMemFreeThreshold = defaultThresholdC;
    public static double vmHeapLimitThreshold = defaultThresholdD;
    public static double totalVmHeapThreshold= defaultThresholdE;
    public static double vmFreeMemThreshold = defaultThresholdN;
    public static double nativeHeapAllocThreshold = defaultThresholdO;
    public static double nativeHeapThreshold = defaultThresholdR;
    public static double nativeHeapFreeThreshold = defaultThresholdS;
    /**
     * The enable flags are doubles because checkMemoryInfo fills them from the same double array
     * as the thresholds; at the -1.0 default both checks are switched off.
     */
    public static double useSysMemoryInfoFlag = defaultThresholdN;
    public static double useAppMemoryFlag = defaultThresholdN;
    ///////////////////回复阈值如果没有回复默认取此值 end/////////////////////////////////

    //////////////////// 云控开关 start////////////////////////////////

    public static final String systemAvailMemEnoughThresholdKey = "system_avail_mem_enough_threshold";
    public static final String systemTotalMemEnoughThresholdKey = "system_total_mem_enough_threshold";
    public static final String useSystemMemoryInfoKey = "use_system_memory_info";
    public static final String phoneTypeKey = "phone_type";
    public static final String phoneTypeNoUseSysMemKey = "phone_type_no_use_sys_mem";
    public static final String phoneTypeNoUseAppMemKey = "phone_type_no_use_app_mem";
    public static final String memoryInfoControlKey = "eskf_memory_info_control";
    public static final String virtualGyroscopeControlKey = "eskf_virtual_gyroscope_control";

    //云控对应的阈值
    public static final String totalVmHeapSizeKey = "total_vm_heap_size";   //当前VM堆总空间
    public static final String nativeHeapSizeKey = "native_heap_size";      //native堆空间总大小
    public static final String freeSystemMemoryKey = "free_system_memory";  //系统可用内存空间
    public static final String vmHeapSizeLimitKey = "vm_heap_size_limit";   //最大VM内存限制
    public static final String freeVmHeapSizeKey = "free_vm_heap_size";     //空闲的VM内存
    public static final String nativeHeapAllocatedSizeKey = "native_heap_allocated_size";//已经分配的堆空间
    public static final String nativeHeapFreeSizeKey = "native_heap_free_size";//剩余堆空间(TotalSize - Allocate)
    public static final String useAppMemoryInfoKey = "use_app_memory_info";
    //////////////////// 云控开关 end////////////////////////////////

    public static boolean isSystemMemoryEnough() {
        // The whole check sits inside a catch of Throwable, so a parse error or a failing tracking
        // call yields true instead of propagating.
        try {
            if (useSysMemoryInfoFlag == defaultDoubleOne) {
                // The string holds at most five meminfo lines joined by commas; an unreadable file
                // gives an empty string, which is treated as enough memory.
                String procMemInfo = readSysProcMemInfo();
                if (procMemInfo == null || procMemInfo.isEmpty()) {
                    LocLogger.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                    return true;
                }
                // -1 marks an entry that was not found. After the kB to MB rounding below it
                // becomes 0.0 (-1 / 1024 * 100 ≈ -0.098, which rounds to 0), so the > 0.0 guards
                // leave it out of the threshold checks.
                double memTotal = defaultThresholdN;
                double memFree = defaultThresholdN;
                double memAvailable = defaultThresholdN;
                double memBuffers = defaultThresholdN;
                double memCached = defaultThresholdN;
                // Each find() matches exactly one alternative, so only one of the five groups is
                // non-null per match and each pass fills one variable; a later match for the same
                // entry overwrites an earlier one.
                Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|" +
                        "Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                if (pattern != null) {
                    Matcher matcher = pattern.matcher(procMemInfo);
                    if (matcher != null) {
                        while (matcher.find()) {
                            if (matcher.group(1) != null) {
                                // A digit run too long for a long throws NumberFormatException,
                                // which the outer catch turns into a true result.
                                memTotal = Long.parseLong(matcher.group(1));
                            }
                            if (matcher.group(2) != null) {
                                memFree = Long.parseLong(matcher.group(2));
                            }
                            if (matcher.group(3) != null) {
                                memAvailable = Long.parseLong(matcher.group(3));
                            }
                            if (matcher.group(defaultIntFour) != null) {
                                memBuffers = Long.parseLong(matcher.group(defaultIntFour));
                            }
                            if (matcher.group(5) != null) {
                                memCached = Long.parseLong(matcher.group(5));
                            }
                        }

                        // Converts kB to MB rounded to two decimals: 1500000 kB / 1024 =
                        // 1464.84375, times 100 rounds to 146484, giving 1464.84.
                        double sysMemTotal = Math.round(memTotal / 1024 * 100) / 100.0;
                        double sysMemAvailable = Math.round(memAvailable / 1024 * 100) / 100.0;
                        double sysMemFree = Math.round(memFree / 1024 * 100) / 100.0;
                        // Buffers and cached are only logged; no threshold is applied to them.
                        double sysMemBuffers = Math.round(memBuffers / 1024 * 100) / 100.0;
                        double sysMemCached = Math.round(memCached / 1024 * 100) / 100.0;
                        LocLogger.getInstance().log("MemoryInfoUtils::sysMemoryInfo:"
                                + sysMemTotal + "," + sysMemAvailable + "," + sysMemFree + "," + sysMemBuffers + "," + sysMemCached);

                        // Collects the not-enough entries and, when tracking is on, the full
                        // figures; the map is built even when it is never sent.
                        HashMap<String, Object> sysMemMap = new HashMap<>();
                        boolean sysMemTotalIsEnough = true;
                        boolean sysMemAvailableIsEnough = true;
                        boolean sysMemFreeIsEnough = true;
                        // With sysMemTotalThreshold at 2048.0, a total of 1464.84 MB is flagged
                        // and the method returns false, while 3768.0 MB passes.
                        if (sysMemTotal > 0.0 && sysMemTotal <= sysMemTotalThreshold) {
                            sysMemMap.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                            sysMemMap.put("ad_sys_mem_total_not_enough", sysMemTotal);
                            sysMemTotalIsEnough = false;
                        }
                        if (sysMemAvailable > 0.0 && sysMemAvailable <= sysMemAvailThreshold) {
                            sysMemMap.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                            sysMemMap.put("ad_sye_mem_avai_not_enough", sysMemAvailable);
                            sysMemAvailableIsEnough = false;
                        }
                        if (sysMemFree > 0.0 && sysMemFree <= sysMemFreeThreshold) {
                            sysMemMap.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                            sysMemMap.put("ad_sys_mem_free_not_enough", sysMemFree);
                            sysMemFreeIsEnough = false;
                        }
                        // The event is sent whether or not a figure was flagged, so its not-enough
                        // entries appear only when a check failed; isAppMemoryEnough sends the
                        // same event name, told apart by its ad_app_ keys.
                        if (TrackSwitch.isTrackEnabled()) {
                            sysMemMap.put("ad_sys_mem_info_detection", "true");
                            sysMemMap.put("ad_sys_mem_total", sysMemTotal);
                            sysMemMap.put("ad_sys_mem_available", sysMemAvailable);
                            sysMemMap.put("ad_sys_mem_free", sysMemFree);
                            sysMemMap.put("device_model", DeviceInfo.getDeviceModel());
                            sysMemMap.put("order_id", OrderState.orderId);
                            sysMemMap.put("driver_state", OrderState.driverState);
                            sysMemMap.put("is_back_ground", DeviceInfo.isBackground());
                            Omega.trackEvent("pub_sensor_register_failed_bt", sysMemMap);
                        }
                        // A single flagged figure out of the three is enough to return false.
                        if (!sysMemTotalIsEnough || !sysMemAvailableIsEnough || !sysMemFreeIsEnough) {
                            LocLogger.getInstance().log("MemoryInfoUtils::sysMemory is not enough:"
                                    + sysMemTotal + "," + sysMemAvailable + "," + sysMemFree);
                            return false;
                        }
                    } else {
                        LocLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                    }
                } else {
                    LocLogger.getInstance().log("MemoryInfoUtils::pattern is null");
                }
                // Reached when no figure fell at or below its threshold.
                return true;
            } else {
                // Any flag value other than exactly 1.0, including the -1.0 default, skips the
                // check and falls through to true.
                LocLogger.getInstance().log("MemoryInfoUtils::not use system memory info");
            }
        } catch (Throwable e) {
            LocLogger.getInstance().log("systemMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    public static int getPid()
    {
        return android.os.Process.myPid();
    }

    /**
     * Like the other heap getters here this returns bytes, which isAppMemoryEnough converts to
     * megabytes.
     */
    public static long getNativeHeapFreeSize()
    {
        return Debug.getNativeHeapFreeSize();
    }

    /**
     * Bytes in use inside the heap the runtime has reserved so far, not measured against
     * maxMemory.
     */
    public static long getUsedVmHeap()
    {
        Runtime aRuntime = Runtime.getRuntime();
        return (aRuntime.totalMemory() - aRuntime.freeMemory());
    }

    /**
     * Free bytes only within the currently reserved heap, not the headroom up to maxMemory, so it
     * can be small while the heap can still grow.
     */
    public static long getFreeVmHeap()
    {
        return (Runtime.getRuntime().freeMemory());
    }

    /**
     * Returns the whole file with each line ended by a newline, or an empty string when the file
     * cannot be opened or read; getVmSize relies on getting an empty string rather than null.
     */
    public static String readFileAsString(String filePath) {
        File file = new File(filePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return convertStreamToString(fis);
        } catch (Exception e) {
            LocLogger.getInstance().log("getStringFromFile exception:" + e.toString());
        } finally {
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    LocLogger.getInstance().log("getStringFromFile IOException:" + e.toString());
                }
            }
        }
        return "";
    }

    /**
     * Decodes as UTF-8 and appends a newline after every line, including the last, so lines "a"
     * and "b" yield "a\nb\n"; on a read error it returns whatever was collected before it.
     */
    public static String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            LocLogger.getInstance().log("convertStreamToString exception:" + e.toString());
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    LocLogger.getInstance().log("convertStreamToString IOException:" + e.toString());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first number on the VmSize line of /proc/<pid>/status, which the kernel reports
     * in kB, or -1 when the file cannot be read or no number is found.
     */
    public static long getVmSize() {
        try {
            int pid = getPid();
            String filePath = String.format("/proc/%s/status", pid);
            if (!TextUtils.isEmpty(filePath)) {
                // trim() drops the newline that convertStreamToString adds after the last line,
                // and a failed read becomes an empty string that skips all parsing.
                String pidStatusInfo = readFileAsString(filePath).trim();
                if (pidStatusInfo != null && !pidStatusInfo.isEmpty()) {
                    String statusInfoArray[] = pidStatusInfo.split("\n");
                    if (statusInfoArray != null && statusInfoArray.length > 0) {
                        for (String statusLine : statusInfoArray) {
                            if (statusLine == null || statusLine.isEmpty()) {
                                continue;
                            }
                            if (statusLine.startsWith("VmSize")) {
                                // The first digit run on the line is the value: "VmSize:  1234567
                                // kB" gives 1234567. The while returns on its first find, so it
                                // acts as an if.
                                Pattern pattern = Pattern.compile("\\d+");
                                if (pattern != null) {
                                    Matcher matcher = pattern.matcher(statusLine);
                                    if (matcher != null) {
                                        while (matcher.find()) {
                                            return Long.parseLong(matcher.group());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Fallback: the VmSize value is expected on the 13th line of the status file
                    if (statusInfoArray != null && statusInfoArray.length >= 13) {
                        Pattern pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            // Reached when no VmSize line yielded a number. Index 12 is the 13th
                            // line, and its first digit run is returned whatever field that line
                            // holds.
                            Matcher matcher = pattern.matcher(statusInfoArray[12]);
                            if (matcher != null) {
                                while (matcher.find()) {
                                    return Long.parseLong(matcher.group());
                                }
                            }
                        }
                    }
                }
            } else {
                LocLogger.getInstance().log("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            LocLogger.getInstance().log("getVmSize exception:" + e.toString());
        }
        // -1 signals failure; isAppMemoryEnough only logs this value, so it never affects the
        // result.
        return -1;
    }

    /**
     * Ceiling the heap may grow to; this is the figure compared with vmHeapLimitThreshold.
     */
    public static long getMaxVmHeap()
    {
        return (Runtime.getRuntime().maxMemory());
    }

    /**
     * Heap the runtime has reserved so far, compared with totalVmHeapThreshold.
     */
    public static long getTotalVmHeapSize()
    {
        return (Runtime.getRuntime().totalMemory());
    }

    public static long getNativeHeapAllocatedSize()
    {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapSize()
    {
        return Debug.getNativeHeapSize();
    }

    /**
     * Keeps the first maxMeminfoLines lines of /proc/meminfo, each followed by a comma, such as
     * "MemTotal:  N kB,MemFree:  N kB,". When reading fails it returns whatever was gathered,
     * possibly an empty string.
     */
    public static String readSysProcMemInfo() {
        FileReader fr = null;
        BufferedReader br = null;
        StringBuilder memInfometter = new StringBuilder();
        try {
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8 * 1024);
            int count = 0;
            String line;
            while ((line = br.readLine()) != null) {
                // count is raised before the test, so the sixth line is read and then dropped
                // before the loop stops.
                count++;
                if (count > maxMeminfoLines) {
                    break;
                }
                memInfometter.append(line).append(",");
            }
        } catch (Exception e) {
            LocLogger.getInstance().log("getSysProcMemInfo exception:" + e.toString());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                LocLogger.getInstance().log("fr or br close exception:" + e.toString());
            }
        }
        return memInfometter.toString();
    }

    /**
     * Gated on useAppMemoryFlag being exactly 1.0, like the system check, and wrapped in a catch
     * of Throwable that yields true.
     */
    public static boolean isAppMemoryEnough() {
        try {
            if (useAppMemoryFlag == defaultDoubleOne) {
                // Bytes to MB with two decimals: 100000000 / 1048576 = 95.3674..., times 100
                // rounds to 9537, giving 95.37.
                double maxVMHeap = Math.round(getMaxVmHeap() / (1024 * 1024.0) * 100) / 100.0;
                double maxVMHeapTotal = Math.round(getTotalVmHeapSize() / (1024 * 1024.0) * 100) / 100.0;
                double maxVMHeapFree = Math.round(getFreeVmHeap() / (1024 * 1024.0) * 100) / 100.0;
                // Used heap is only logged; no threshold or tracking key is applied to it.
                double maxVMHeapUsed = Math.round(getUsedVmHeap() / (1024 * 1024.0) * 100) / 100.0;
                double nativeHeapAllocated = Math.round(getNativeHeapAllocatedSize() / (1024 * 1024.0) * 100) / 100.0;
                double nativeHeap = Math.round(getNativeHeapSize() / (1024 * 1024.0) * 100) / 100.0;
                double nativeHeapFree = Math.round(getNativeHeapFreeSize() / (1024 * 1024.0) * 100) / 100.0;
                // getVmSize already returns kB, so dividing by 1.0 leaves the value unchanged and
                // -1 stays -1.0; it is only logged, never checked or tracked.
                double VmSize = Math.round(getVmSize() / (1.0) * 100) / 100.0;

                LocLogger.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + maxVMHeap + ","
                        + maxVMHeapTotal + "," + maxVMHeapFree + "," + maxVMHeapUsed + ","
                        + nativeHeapAllocated + "," + nativeHeap + "," + nativeHeapFree + "," + VmSize);

                boolean maxVmHeapIsEnough = true;
                boolean totalVMHeapIsEnough = true;
                boolean freeVMHeapIsEnough = true;
                boolean nativeHeapAllocateIsEnough = true;
                boolean nativeHeapIsEnough = true;
                boolean nativeHeapFreeIsEnough = true;
                HashMap<String, Object> appMemMap = new HashMap<>();
                // Uses >= 0.0, unlike the > 0.0 of the system check, so a figure of exactly 0.0 is
                // flagged whenever its threshold is 0 or more. With vmHeapLimitThreshold at 128.0,
                // a 95.37 MB limit is flagged.
                if (maxVMHeap >= 0.0 && maxVMHeap <= vmHeapLimitThreshold) {
                    appMemMap.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    appMemMap.put("ad_vm_heap_limit_not_enough", maxVMHeap);
                    maxVmHeapIsEnough = false;
                }
                if (maxVMHeapTotal >= 0.0 && maxVMHeapTotal <= totalVmHeapThreshold) {
                    appMemMap.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    appMemMap.put("ad_total_vm_heap_not_enough", maxVMHeapTotal);
                    totalVMHeapIsEnough = false;
                }
                if (maxVMHeapFree >= 0.0 && maxVMHeapFree <= vmFreeMemThreshold) {
                    appMemMap.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    appMemMap.put("ad_vm_free_mem_not_enough", maxVMHeapFree);
                    freeVMHeapIsEnough = false;
                }
                // The same <= test applies to allocated native heap, so a small allocation, not a
                // large one, is what gets flagged here.
                if (nativeHeapAllocated >= 0.0 && nativeHeapAllocated <= nativeHeapAllocThreshold) {
                    appMemMap.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    appMemMap.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocated);
                    nativeHeapAllocateIsEnough = false;
                }
                if (nativeHeap >= 0.0 && nativeHeap <= nativeHeapThreshold) {
                    appMemMap.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    appMemMap.put("ad_nati_heap_not_enough", nativeHeap);
                    nativeHeapIsEnough = false;
                }
                if (nativeHeapFree >= 0.0 && nativeHeapFree <= nativeHeapFreeThreshold) {
                    appMemMap.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    appMemMap.put("ad_nati_heap_free_not_enough", nativeHeapFree);
                    nativeHeapFreeIsEnough = false;
                }
                // Sent whenever tracking is enabled, flagged or not; the flagged entries added
                // above travel in the same map.
                if (TrackSwitch.isTrackEnabled()) {
                    appMemMap.put("ad_app_mem_info_detection", "true");
                    appMemMap.put("ad_app_mem_vm_heap_limit", maxVMHeap);
                    appMemMap.put("ad_app_mem_total_vm_heap", maxVMHeapTotal);
                    appMemMap.put("ad_app_mem_free_vm_heap", maxVMHeapFree);
                    appMemMap.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocated);
                    appMemMap.put("ad_app_mem_nati_heap", nativeHeap);
                    appMemMap.put("ad_app_mem_nati_heap_free", nativeHeapFree);
                    appMemMap.put("device_model", DeviceInfo.getDeviceModel());
                    appMemMap.put("order_id", OrderState.orderId);
                    appMemMap.put("driver_state", OrderState.driverState);
                    appMemMap.put("is_back_ground", DeviceInfo.isBackground());
                    Omega.trackEvent("pub_sensor_register_failed_bt", appMemMap);
                }
                // A single flagged figure out of the six is enough to return false.
                if (!maxVmHeapIsEnough || !totalVMHeapIsEnough || !freeVMHeapIsEnough || !nativeHeapAllocateIsEnough || !nativeHeapIsEnough || !nativeHeapFreeIsEnough) {
                    LocLogger.getInstance().log("MemoryInfoUtils::app memory not enough:" + maxVMHeap + "," + maxVMHeapTotal + "," + maxVMHeapFree + "," + maxVMHeapUsed + ","
                            + nativeHeapAllocated + "," + nativeHeap + "," + nativeHeapFree + "," + VmSize);
                    return false;
                }
            } else {
                LocLogger.getInstance().log("MemoryInfoUtils::not use app memory");
            }
        } catch (Throwable e) {
            LocLogger.getInstance().log("appMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    /**
     * Needs at least 11 values; a null or shorter array returns true without changing any stored
     * flag or threshold.
     */
    public static boolean checkMemoryInfo(double memoryInfoConfig[]) {
        if (memoryInfoConfig == null || memoryInfoConfig.length < 11) {
            LocLogger.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }
        // Positions are 0 system flag, 1 total, 2 available, 3 app flag, 4 free system memory,
        // then 5 to 10 heap limit, total heap, free heap, native allocated, native heap and native
        // free; values past index 10 are ignored.
        useSysMemoryInfoFlag = memoryInfoConfig[0];
        sysMemTotalThreshold = memoryInfoConfig[1];
        sysMemAvailThreshold = memoryInfoConfig[2];

        useAppMemoryFlag = memoryInfoConfig[3];
        sysMemFreeThreshold = memoryInfoConfig[4];
        vmHeapLimitThreshold = memoryInfoConfig[5];
        totalVmHeapThreshold = memoryInfoConfig[6];
        vmFreeMemThreshold = memoryInfoConfig[7];
        nativeHeapAllocThreshold = memoryInfoConfig[8];
        nativeHeapThreshold = memoryInfoConfig[9];
        nativeHeapFreeThreshold = memoryInfoConfig[10];
        // The statics must be stored before these calls because both checks read them. Both checks
        // always run, so each can log and send its tracking event even when the other has already
        // failed.
        boolean sysMemIsEnough = isSystemMemoryEnough();
        boolean appMemIsEnough = isAppMemoryEnough();
        LocLogger.getInstance().log("MemoryInfoUtils::sysMemIsEnough:" + sysMemIsEnough + ",appMemIsEnough:" + appMemIsEnough);
        if (!sysMemIsEnough || !appMemIsEnough) {
            return false;
        }
        return true;
    }
}
