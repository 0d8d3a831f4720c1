// Stand-in for the navigation SDK's config flags (com.didi.hawiinav.common.utils.NaviConfig): off unless set.
package com.didi.hawiinav.common.utils;

public final class NaviConfig {
    public static boolean skipRelease = false;

    private NaviConfig() {
    }
}
