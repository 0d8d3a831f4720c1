// Stand-in for the location SDK's cache manager (com.didichuxing.bigdata.dp.locsdk.impl.v3): holds the
// application context the caches work in.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;

public class LocCacheManager {
    private static final LocCacheManager INSTANCE = new LocCacheManager();
    private volatile Context appContext;

    public static LocCacheManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
