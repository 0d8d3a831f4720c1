package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.BusinessContext;
import com.didi.sdk.foundation.tools.BroadcastUtil;

/**
 * The driver program's Application: holds the process-wide instance and runs the init hooks of its parts.
 */
public class HHDriverApplication extends Application {
    private static HHDriverApplication sInstance;

    public static HHDriverApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        BusinessContext.getInstance().init(this);
        BroadcastUtil.init(this);
    }
}
