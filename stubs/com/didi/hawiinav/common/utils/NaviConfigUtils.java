// Stand-in for the navigation SDK's config switches (com.didi.hawiinav.common.utils.NaviConfigUtils): off
// unless set.
package com.didi.hawiinav.common.utils;

public final class NaviConfigUtils {
    private static boolean repairRouteEnabled = false;

    private NaviConfigUtils() {
    }

    public static boolean isRepairRouteEnabled() {
        return repairRouteEnabled;
    }

    public static void setRepairRouteEnabled(boolean enabled) {
        repairRouteEnabled = enabled;
    }
}
