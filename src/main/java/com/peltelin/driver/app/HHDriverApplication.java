package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didi.sdk.business.api.BusinessContext;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.business.api.LogConfig;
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
        NetRequestManager.getInstance().init(new NetInitCallBack() {
            @Override
            public Context getAppContext() {
                return HHDriverApplication.this;
            }

            @Override
            public boolean isDebuggable() {
                return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
        });
        com.didi.sdk.tools.utils.ktx.AppGlobalsKt.initAppGlobals(this);
        device.DeviceInfo.init(this);
        com.didi.sdk.foundation.logger.DownloadTask.getInstance()
                .initWithConfig(new LogConfig.Builder().setApplication(this).build());
        app.log.LogHelper2.INSTANCE.setLoggerOrDefault(null);
        domain.service.DomainServiceManager.getInstance().registerServices();
        com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService.getInstance().init();
        // the location stream runs while the driver is online
        com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService.getInstance().addListener(online -> {
            if (online) {
                com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService.getInstance().startReporting();
            } else {
                com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService.getInstance().stopReporting();
            }
        });
        com.peltelin.driver.app.third.log.LogInitHelper.init(this);
        sdkinit.FusionSdkInit.install(this);
        tts.TtsHelper.init(this);
        upgrade.helper.UpgradeParamHelper.getInstance().init(this);
        com.peltelin.driver.other.recoverreport.RecoverReportManager.reportTerminateApp();
        com.didi.sdk.foundation.push.didi.DiPushCenter.getInstance().start(this);
    }
}
