/*
 * Runs the startup of the whole process in onCreate, in a fixed order: the static instance and
 * business context first, then accounts and networking, device and storage, security and logging,
 * location, voice, push and dynamic content. The order carries dependencies the code shows: the
 * account service is set up before the network callbacks and HttpDNS read its uid,
 * NetRequestManager is initialized before HttpDNS takes its client, and location reporting is
 * initialized before the online listener starts and stops it. getInstance returns null until
 * onCreate has run.
 */
package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.feedback.CacheDirectory;
import app.log.LogHelper2;
import app.obtatro.MemoryCollectOmega;
import assistant.core.AppContext;
import assistant.core.VersionInfo;
import broadcast.NavTtsManager;
import broadcast.NavTtsQueueProvider;
import com.didi.casper.core.loader.cache.CasperCache;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.ISecurityReportService;
import com.didi.sdk.business.api.SecurityInitConfig;
import com.didi.sdk.business.api.BusinessContext;
import com.didi.sdk.business.api.LogConfig;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.foundation.logger.DownloadTask;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;
import com.didi.sdk.foundation.push.didi.DiPushCenter;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didi.sdk.tools.utils.ktx.AppGlobalsKt;
import com.didi.speech.res.SpeechResManager;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didiglobal.lolly.HttpDnsManager;
import com.didichuxing.pkg.download.core.DownloadMgr;
import com.lorretro.libdynamic.casper.init.CasperInitHelper;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import device.DeviceInfo;
import domain.service.DomainServiceManager;
import driver.config.DriverBuildConfig;
import if_.SdkCore;
import q50.RouteInitializer;
import safety.SafetyGodInitHelper;
import sdkinit.FusionSdkInit;
import tts.TtsHelper;
import upgrade.helper.UpgradeParamHelper;

/**
 * The driver program's Application: holds the process-wide instance and runs the init hooks of its parts.
 */
public class HHDriverApplication extends Application {
    /**
     * One instance per process, assigned in onCreate and null before then.
     */
    private static HHDriverApplication sInstance;

    /** The new request client serves the app's own API host, for the signed-in driver. */
    private static final INetNewRequestConfig NEW_REQUEST_CONFIG = new INetNewRequestConfig() {
        @Override
        public List<String> getAllowList() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getBlockList() {
            return Collections.emptyList();
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public String getUid() {
            // Read on every call, so the uid follows sign-in and sign-out instead of being fixed
            // at startup.
            return AccountService.getInstance().getUid();
        }

        @Override
        public String getUrl() {
            // The base URL is read from HostProvider on every call, and matchUrl uses it too, so a
            // host change applies to the next request.
            return HostProvider.getInstance().getBaseUrl();
        }

        @Override
        public int getAppId() {
            return 0;
        }

        @Override
        public boolean matchUrl(String url) {
            // A URL matches when it begins with the whole current base URL; a null URL never
            // matches.
            return url != null && url.startsWith(getUrl());
        }
    };

    public static HHDriverApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any init hook runs, so code called from those hooks can already reach the
        // instance through getInstance.
        sInstance = this;
        BusinessContext.getInstance().init(this);
        BroadcastUtil.init(this);
        // one account: the one sign-in saves in the login store
        AccountService.getInstance().init(OneLoginFacade.getStoreApi());
        // Must run before HttpDnsManager.init below, which takes its HTTP client from
        // NetRequestManager's request client.
        NetRequestManager.getInstance().init(new NetInitCallBack() {
            @Override
            public Context getAppContext() {
                return HHDriverApplication.this;
            }

            @Override
            public boolean isDebuggable() {
                // Debuggable is read from the application's flags on every call, and the security
                // init below computes it the same way.
                return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }

            // requestNew (the carpool and listen-status requests) sends only through the new client
            @Override
            public INetNewRequestConfig getNewRequestConfig() {
                return NEW_REQUEST_CONFIG;
            }
        });
        // HttpDNS asks the host set under its key (else the base url), through the net layer's client
        HttpDnsManager.init(new HttpDnsManager.Config(null, null,
                NetRequestManager.getInstance().requestClient.getClient()) {
            @Override
            public String getServerUrl() {
                // The HttpDNS server URL is built from the host looked up on each call, so it
                // follows a change of the host set under that key.
                return NetRequestManager.buildUrl(HostProvider.getInstance().getHost(HostProvider.KEY_HTTP_DNS));
            }

            @Override
            public String getUid() {
                // A missing uid reaches HttpDNS as an empty string instead of null.
                final String uid = AccountService.getInstance().getUid();
                return uid == null ? "" : uid;
            }
        });
        AppGlobalsKt.initAppGlobals(this);
        DeviceInfo.init(this);
        CacheDirectory.initCacheDirectory(this);
        DownloadMgr.init(this, DriverBuildConfig.BUILD_TYPE);
        RouteInitializer.INSTANCE.init();
        // the security SDK runs in its debug mode in a debuggable build
        qz.ServiceRegistry.load(ISecurityReportService.class).get().init(new SecurityInitConfig(this,
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        DownloadTask.getInstance()
                .initWithConfig(new LogConfig.Builder().setApplication(this).build());
        LogHelper2.INSTANCE.setLoggerOrDefault(null);
        DomainServiceManager.getInstance().registerServices();
        // Initialized here so that the online listener registered below can call startReporting
        // and stopReporting on it.
        LocationReportBusinessService.getInstance().init();
        // the location manager's fixes, and the city they lie in, feed LocationService
        LocationFeed.start(this);
        // the location stream runs while the driver is online
        OnlineStateBusinessService.getInstance().addListener(online -> {
            // Called on every change of the online state: going online starts reporting, going
            // offline stops it.
            if (online) {
                LocationReportBusinessService.getInstance().startReporting();
            } else {
                LocationReportBusinessService.getInstance().stopReporting();
            }
        });
        LogInitHelper.init(this);
        FusionSdkInit.install(this);
        TtsHelper.init(this);
        // the voice assistant's context and its speech resources; the location memory sampling params
        AppContext.init(this);
        SpeechResManager.Companion.getInstance().init(this);
        VersionInfo.printVersion();
        MemoryCollectOmega.loadParams();
        // The nav TTS manager gets a new NavTtsQueueProvider object on every process start.
        NavTtsManager.getInstance().setProvider(new NavTtsQueueProvider());
        SdkCore.init(this);
        UpgradeParamHelper.getInstance().init(this);
        // Runs only after the network, logging and location setup above it.
        RecoverReportManager.reportTerminateApp();
        DiPushCenter.getInstance().start(this);
        SafetyGodInitHelper.init(this);
        // the dynamic cards keep their templates under the app's cache; their preload starts here
        CasperCache.INSTANCE.init(new File(getCacheDir(), "casper"));
        new CasperInitHelper().init();
    }
}
