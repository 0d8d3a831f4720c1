// Stand-in for the location SDK's listener (com.didichuxing.bigdata.dp.locsdk.DIDILocationListener).
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {
    void onLocationChanged(DIDILocation location);

    void onLocationError(int errCode, ErrInfo errInfo);

    void onStatusUpdate(String name, int status, String desc);
}
