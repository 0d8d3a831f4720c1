// Stand-in for the location SDK's confidence check (com.didichuxing.bigdata.dp.locsdk.impl.v3): the latest fix
// is of low confidence when its accuracy radius is wider than 50 m.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public class DIDILocationLowConfidenceHelper {
    static final float LOW_CONFIDENCE_ACCURACY_M = 50f;
    private static final DIDILocationLowConfidenceHelper INSTANCE = new DIDILocationLowConfidenceHelper();
    private volatile boolean lowConfidence;

    public static DIDILocationLowConfidenceHelper getInstance() {
        return INSTANCE;
    }

    public void onLocation(DIDILocation location) {
        if (location != null) {
            lowConfidence = location.getAccuracy() > LOW_CONFIDENCE_ACCURACY_M;
        }
    }

    public boolean isLowConfidence() {
        return lowConfidence;
    }
}
