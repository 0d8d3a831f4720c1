// Stand-in for the location SDK's runtime config (com.didichuxing.bigdata.dp.locsdk.Config): the permission
// strategy, locate mode, fused-location switch, network-check switch and the navigation listener, each as set.
package com.didichuxing.bigdata.dp.locsdk;

public final class Config {
    public static volatile LocatePermissonStrategy locatePermissionStrategy =
            LocatePermissonStrategy.LOCATE_IF_APP_PERMISSON_ALLOWED;
    public static volatile DIDILocationListener navListener;
    private static volatile LocateMode locateMode = LocateMode.NORMAL;
    private static volatile boolean useFlp;
    private static volatile boolean networkCheckDisabled;

    private Config() {
    }

    public static LocateMode getLocateMode() {
        return locateMode;
    }

    public static void setLocateMode(LocateMode mode) {
        locateMode = mode;
    }

    public static boolean isUseFlp() {
        return useFlp;
    }

    public static void setUseFlp(boolean use) {
        useFlp = use;
    }

    public static boolean isNetworkCheckDisabled() {
        return networkCheckDisabled;
    }

    public static void setNetworkCheckDisabled(boolean disabled) {
        networkCheckDisabled = disabled;
    }

    public enum LocatePermissonStrategy {
        LOCATE_INGORE_PERMISSION,
        LOCATE_IF_APP_PERMISSON_ALLOWED,
        LOCATE_IF_SYSTEM_PERMISSON_ALLOWED,
        LOCATE_IF_ALL_PERMISSION_ALLOWED
    }

    public enum LocateMode {
        NORMAL,
        SAVE_GPS_POWER
    }
}
