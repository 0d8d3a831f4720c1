// Stand-in for the location SDK's listener record (com.didichuxing.bigdata.dp.locsdk.impl.v3): a listener with
// its update option, and when it last got a fix.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

public class LocationListenerWrapper {
    private final DIDILocationListener listener;
    private final DIDILocationUpdateOption option;
    /** elapsedRealtime of the last fix handed over; -1 before the first. */
    long lastDeliveredElapsed = -1;

    public LocationListenerWrapper(DIDILocationListener listener, DIDILocationUpdateOption option) {
        this.listener = listener;
        this.option = option;
    }

    public DIDILocationListener getListener() {
        return listener;
    }

    public DIDILocationUpdateOption getOption() {
        return option;
    }
}
