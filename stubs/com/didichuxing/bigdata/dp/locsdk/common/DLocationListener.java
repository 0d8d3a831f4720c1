// Stand-in for the location SDK's plugin-location listener (com.didichuxing.bigdata.dp.locsdk.common).
package com.didichuxing.bigdata.dp.locsdk.common;

public interface DLocationListener {
    void onLocationChanged(DLocation location);
}
