// Stand-in for the navigation SDK's feature switches (com.didi.hawiinav.common.utils.NavFeatureUtils): off
// unless set.
package com.didi.hawiinav.common.utils;

public final class NavFeatureUtils {
    public static boolean VECTOR_ENABLED = false;
    private static boolean multiRouteEnabled = false;

    private NavFeatureUtils() {
    }

    public static boolean isMultiRouteEnabled() {
        return multiRouteEnabled;
    }

    public static void setMultiRouteEnabled(boolean enabled) {
        multiRouteEnabled = enabled;
    }
}
