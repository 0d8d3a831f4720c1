// Stand-in for the fused-location SDK's native output bridge (com.didi.flp.v3.jni.NativeUtils): keeps the
// listener for fused locations; with no native engine none are produced.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {
    private static volatile FuseLocNativeListener listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocNativeListener l) {
        listener = l;
    }

    public interface FuseLocNativeListener {
        void onFuseLocation(DLocation location);
    }
}
