// Stand-in for the fused-location SDK's logger holder (com.didi.flp.utils.LogUtils): the app's logger, shared by
// every FLP log call.
package com.didi.flp.utils;

import fusion.Logger2;

public final class LogUtils {
    public static volatile Logger2 logger;

    private LogUtils() {
    }
}
