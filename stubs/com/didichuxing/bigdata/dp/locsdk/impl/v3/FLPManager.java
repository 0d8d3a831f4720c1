// Stand-in for the location SDK's fused-location manager (com.didichuxing.bigdata.dp.locsdk.impl.v3):
// stopping it turns fused location off.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.LogHelper;

public class FLPManager {
    private static final FLPManager INSTANCE = new FLPManager();

    public static FLPManager getInstance() {
        return INSTANCE;
    }

    public void stopFlp(int reason) {
        LogHelper.write("FLPManager stopFlp, reason " + reason);
        Config.setUseFlp(false);
    }
}
