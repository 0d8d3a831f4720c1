/*
 * Runs a single, shared location manager that the rest of the app calls for location updates,
 * permission and sensor state, and fused-location (FLP) switching. Public request and removal
 * calls check their inputs, then post the real work to the main dispatcher thread, where
 * `requestWrapperInternal` either starts a `LocCenter` lazily or adds a listener to the running
 * one. Listeners registered by module id are pooled into one internal listener whose option
 * carries the joined module keys. `removeListener` stops the service once no listeners remain, and
 * `tryRecovery` gathers the live wrappers, stops the service and replays them after a delay. FLP
 * is turned off only when neither navigation nor all-scene mode still needs it.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ddtaxi.common.tracesdk.FusionHelper;
import com.ddtaxi.common.tracesdk.TraceCacheManager;
import com.didi.mapbizinterface.common.AppStateMonitor;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.DIDIScene;
import com.didichuxing.bigdata.dp.locsdk.DIDISceneHelper;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.IDIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.SensorMonitor;
import com.didichuxing.bigdata.dp.locsdk.Utils;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.recover.LocRecoveryManager;
import com.peltelin.driver.util.SystemServiceUtil;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import device.DeviceInfo;

/**
 * DIDILocation manager impl v3
 */
public class DIDILocationManagerImpl implements IDIDILocationManager, AppStateMonitor.OnAppStateChangedListener {
    /**
     * Static, so `setTag` on any instance changes the value seen by every caller.
     */
    public static String tag = "test";

    /**
     * Volatile so that the double-checked locking in `getInstance` never hands out a partly built
     * instance.
     */
    public static volatile DIDILocationManagerImpl instance;
    /**
     * Replaced on every `getInstance` call with the application context of the caller's context.
     */
    public static Context appContext;
    /**
     * Wall-clock time in milliseconds of the most recent `startLocService` call.
     */
    public static volatile long startLocServiceTime;
    public static boolean mockLocationEnabled;
    public static boolean locDriftEnabled;

    public final Object lock = new Object();
    /**
     * True from a successful `startLocService` until `stopLocService` or a DEGRADE recovery clears
     * it; several setters refuse to change settings while it is true.
     */
    public boolean running = false;
    /**
     * Guards the one-time `LocServiceStarter` start; once set it is never cleared here.
     */
    public boolean locServiceStarted = false;
    public final int sourceType = 1;

    /**
     * Created lazily by `startLocService` and dropped to null by `stopLocService` or a DEGRADE
     * recovery; most paths treat null as not running.
     */
    public LocCenter locCenter = null;
    public FusionHelper fusionHelper = null;
    /**
     * True only until the first `LocCenter` is built, so only that center is created with the
     * first-center flag.
     */
    public boolean firstCenter = true;
    /**
     * While true, new requests and removals only change the pending `wrappers` list instead of
     * touching `locCenter`.
     */
    public boolean inRecovery;
    /**
     * Set by a DEGRADE recovery and passed into the next `LocCenter` that is built.
     */
    public boolean inDegrade;
    /**
     * Listeners added through `registerLocationListener`; together they are served by
     * `internalListener`, and the set is emptied after each callback.
     */
    public HashSet<DIDILocationListener> listeners;
    /**
     * Fans one location or error out to every pooled listener, then calls `resetListeners`, so a
     * pooled listener gets a single callback per registration. The reset runs after the loop, so
     * the set is not cleared while it is being iterated.
     */
    public DIDILocationListener internalListener;
    /**
     * Shared option used for `internalListener`; `addListener` appends each new module id to its
     * module key and `resetListeners` clears it.
     */
    public DIDILocationUpdateOption locateOption;

    /**
     * Set by `startFlp` and cleared by `stopFlp`; it stops `stopNavLocate` from switching FLP off
     * while all-scene mode still wants it.
     */
    public boolean flpStarted = false;
    //是否在启动导航才会启动融合定位
    //配合flpStarted使用
    public boolean navLocating = false;
    /**
     * Wrappers waiting to be replayed by `tryRecovery`; only changed on the main dispatcher
     * thread.
     */
    public List<LocationListenerWrapper> wrappers;

    /**
     * `lastDriftCheckTime` and `driftLowConfidence` cache the result of `isDriftAndLowConfidence`
     * for one check interval.
     */
    public long lastDriftCheckTime = 0;
    public boolean driftLowConfidence = false;

    /**
     * The cache and log helpers are initialised before anything that may log or read cached
     * locations. The shared option defaults to high-frequency, enabled updates, and the instance
     * registers itself for app state changes so that permission state is refreshed on return to
     * foreground.
     */
    public DIDILocationManagerImpl(@NonNull Context context) {
        this.wrappers = new LinkedList<>();
        appContext = context.getApplicationContext();

        LocCacheManager.getInstance().init(appContext);
        LogHelper.init(appContext);

        listeners = new HashSet<>();
        internalListener = new DIDILocationListener() {
            @Override
            public void onLocationChanged(DIDILocation location) {
                notifyLocationChanged(location);
                resetListeners();
            }

            @Override
            public void onLocationError(int errCode, ErrInfo errInfo) {
                notifyLocationError(errCode, errInfo);
                resetListeners();
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
                // not for use
            }
        };
        locateOption = getDefaultLocationUpdateOption();
        locateOption.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        locateOption.setEnabled(true);

        BizManager.getInstance().init(context);
        AppStateMonitor.getInstance().init(context);
        SystemUtil.init(context.getApplicationContext());
        
        // 注册应用状态监听器
        AppStateMonitor.getInstance().registerAppStateListener(this);
        
        DIDILocBusinessHelper.getInstance().init(context);
        DIDILocBusinessHelper.getInstance().prepare();

        com.didi.flp.v3.FlpInitializer.INSTANCE.init(context);

        log("DIDILocationManager single instance constructed!!");
    }

    /**
     * Returns null for a null context and otherwise always returns the one shared instance, built
     * on first use from the application context.
     */
    public static DIDILocationManagerImpl getInstance(Context context) {
        if (context == null) {
            return null;
        }

        appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (DIDILocationManagerImpl.class) {
                if (instance == null) {
                    instance = new DIDILocationManagerImpl(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * get version
     * @return sdk version
     */
    @Override
    public String getVersion() {

        return "4.0.2.81-client";
    }

    /**
     * get build number
     * @return build number
     */
    @Override
    public String getBuildNumber() {
        return "202510291714";
    }


    /**
     * is running
     *
     * @return true if is running otherwise false
     */
    @Override
    public boolean isRunning() {

        return running;
    }
    /**
     * Clears the pooled listeners and the joined module key, then asks for `internalListener` to
     * be removed. Because that removal is posted, it runs later, when `listeners` is empty, so the
     * internal listener is then really taken off the center.
     */
    public final void resetListeners() {
        listeners.clear();
        locateOption.setModuleKey(null);
        removeLocationUpdates(internalListener);
    }

    public final void log(String info) {
        LogHelper.write(info);
        Utils.logInfo(info);
    }

    @Override
    public void setTag(String tag) {
        // Writes the static field through an instance reference, so the change is global.
        this.tag = tag;
    }

    /**
     * get location info
     *
     * @return location info
     */
    @Override
    public DIDILocation getLastKnownLocation() {

        return LocationStorage.getInstance().getLastLocation();
    }

    @Override
    @Nullable
    public Location getLocation(@NonNull String key) {
        return LocationStorage.getInstance().getLocation(key);
    }

    @Override
    @Nullable
    public ReverseGeoResult getReverseGeoResult() {
        return LocationStorage.getInstance().getReverseGeoResult();
    }

    @Override
    public void setReverseGeoResult(@NonNull ReverseGeoResult geoResult, @NonNull String cityId) {
        LocationStorage.getInstance().setReverseGeoResult(geoResult,cityId);
    }

    @Override
    public void setPoiInfo(String key, RpcPoiBaseInfo startInfo, RpcPoiBaseInfo endInfo, List<RpcPoiBaseInfo> poiList) {
        LocationStorage.getInstance().setPoiInfo(key, startInfo, endInfo, poiList);
    }

    /**
     * get location work state
     *
     * @return state flags, 0 if everything is ok
     */
    @Override
    public int getWorkState() {
        // Builds a bit set where 0 means everything is fine. Bit 1 is set when the SIM is absent
        // or its state is unknown, and bit 2 is set when the app lacks location permission. For
        // example, with no SIM and permission granted the result is 1, and with both problems it
        // is 3.
        TelephonyManager mTelephonyManager = (TelephonyManager) SystemServiceUtil
                .getSystemService(appContext, Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();

        boolean isSimOk = simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager
                .SIM_STATE_UNKNOWN;
        boolean isLocPermitted = Utils.hasAppPermission(appContext);
        return (isSimOk ? 0 : 1) | (isLocPermitted ? 0 : 2);
    }

    /**
     * get state with code
     *
     * @return state code
     */
    @Override
    public int getStateCode() {
        Context context = appContext;
        SensorMonitor sensorMonitor = SensorMonitor.getInstance(context);

        boolean hasAppP = Utils.hasAppPermission(context);
        boolean hasSysP = Utils.hasSystemPermission(context);
        boolean supportGyro = sensorMonitor.supportGyroscope();

        // Bit 0x10 means no gyroscope and 0x20 means no app permission, but 0x40 is set when
        // system permission is present, the opposite sense. For example, with a gyroscope, no app
        // permission and system permission granted, the result is 0x20 | 0x40 = 0x60.
        return (supportGyro ? 0 : 0x10) | (hasAppP ? 0 : 0x20) | (hasSysP ? 0x40 : 0);
    }

    /**
     * get state with code
     *
     * @return state code
     */
    @Override
    public int getExtStateCode() {
        SensorMonitor sensorMonitor = SensorMonitor.getInstance(appContext);

        int accSensor = sensorMonitor.supportAccelerometer() ? 0 : 0x100;
        // Any result from `checkPermission` other than 0 sets 0x200. Together with 0x100 for a
        // missing accelerometer, a device lacking both gives 0x300.
        int fineLoc = Utils.checkPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == 0 ? 0 : 0x200;

        return fineLoc | accSensor;
    }


    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public String getLocCenterInfo() {
        LocCenter center = this.locCenter;
        // The center is read into a local once, so a concurrent stop cannot null it between the
        // check and the call.
        return center != null ? center.getStatusInfo() : "";
    }


    /**
     * request location updates
     *
     * @param listener callback listener
     * @param options  update option
     * @return if succes return 0 otherwise return -1
     */
    @Override
    public int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption options) {
        Utils.logInfo("locMagrImpl requestLocationUpdates, " + listener + ", " + options);
        // A return of 0 only means the request was queued on the main dispatcher thread, not that
        // updates have started. The caller's option object is changed in place: it is forced on,
        // and super-high frequency is lowered to high unless the app is a driving recorder.
        if (listener == null || options == null) {
            return -1;
        }

        if (!options.isEnabled()) {
            options.setEnabled(true);
        }

        //limit driving recorder app usage
        if (options.getIntervalMode() == DIDILocationUpdateOption.IntervalMode.SUPER_HIGH_FREQUENCY
                && !Utils.isDrivingRecorderApp(appContext)) {
            options.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        }

        // A missing module key is reported to the listener asynchronously as error 202, and the
        // request never reaches the location center.
        if (TextUtils.isEmpty(options.getModuleKey())) {
            final ErrInfo errInfo = new ErrInfo(202);
            errInfo.setErrMsg("业务模块没有被授权。");
            //如果这里报错了，是永远进不了recovery的。
            final DIDILocationListener listener1 = listener;
            ThreadDispatcher.getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    listener1.onLocationError(202, errInfo);
                }
            });
            return -1;
        }

        final DIDILocationListener listener2 = listener;
        final DIDILocationUpdateOption options2 = options;

        ThreadDispatcher.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                doRequestLocationUpdates(listener2, options2);
            }
        });
        return 0;
    }

    /**
     * register listener for location
     *
     * @param listener   callback listener
     * @param instanceId business module id
     * @return if succes return 0 otherwise return -1
     */
    @Override
    public int registerLocationListener(DIDILocationListener listener, String instanceId) {

        if (listener == null) {
            return -1;
        }

        // Same module-key check as `requestLocationUpdates`, with the id given separately;
        // accepted listeners are pooled through `addListener` rather than getting their own
        // wrapper.
        if (TextUtils.isEmpty(instanceId)) {
            final ErrInfo errInfo = new ErrInfo(202);
            errInfo.setErrMsg("业务模块没有被授权。");
            //如果这里报错了，是永远进不了recovery的。
            final DIDILocationListener listener1 = listener;
            ThreadDispatcher.getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    listener1.onLocationError(202, errInfo);
                }
            });
            return -1;
        }
        final DIDILocationListener listener2 = listener;
        final String instanceId2 = instanceId;
        ThreadDispatcher.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                addListener(listener2, instanceId2);
            }
        });
        return 0;
    }

    /**
     * unregister listener
     *
     * @param listener unregister listener
     * @return if succes return 0 otherwise return -1
     */
    @Override
    public int removeLocationUpdates(DIDILocationListener listener) {
        // The removal is posted, so it runs after any request posted earlier from the same thread.
        if (listener == null) {
            return -1;
        }
        final DIDILocationListener listener3 = listener;

        ThreadDispatcher.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                removeListener(listener3);

            }
        });
        return 0;
    }

    /**
     * has system location permission
     *
     * @return true if granted otherwise false
     */
    @Override
    public boolean hasSystemPermission() {

        Context context = appContext;
        return Utils.hasSystemPermission(context);
    }

    /**
     * is location mode high accuracy
     *
     * @return true if enable otherwise false
     */
    @Override
    public boolean isHighAccuracyMode() {
        // Needs app permission, and location mode 3 is the only mode accepted here.
        return Utils.hasAppPermission(getAppContext()) &&
                Utils.getLocationMode(getAppContext()) == 3;
    }

    /**
     * is gps location enabled
     *
     * @return true if enable otherwise false
     */
    @Override
    public boolean isGpsLocationEnabled() {
        boolean hasPermission = Utils.hasAppPermission(getAppContext());
        boolean enabled = false;
        if (hasPermission) {
            int mode = Utils.getLocationMode(getAppContext());
            // Mode 3 counts for both GPS and network; mode 1 counts only for GPS, and mode 2 only
            // for network, as in `isNetworkLocationEnabled`.
            if (mode == 3 || mode == 1) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * is network location enabled
     *
     * @return true if enable otherwise false
     */
    @Override
    public boolean isNetworkLocationEnabled() {
        boolean hasPermission = Utils.hasAppPermission(getAppContext());
        boolean enabled = false;
        if (hasPermission) {
            int mode = Utils.getLocationMode(getAppContext());
            if (mode == 3 || mode == 2) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * set driver limitation
     *
     * @param condition limitation condition
     */
    @Override
    @Deprecated
    public void setLimitCondition(String condition) {
        ApolloProxy.getInstance().setLimitCondition(condition);

    }

    /**
     * set locate mode
     *
     * @param mode locate mode
     */
    @Override
    public void setLocateMode(Config.LocateMode mode) {
        // Changes the mode only when the remote switch allows it and the mode actually differs.
        // Switching to SAVE_GPS_POWER logs the caller's stack trace so that the requester can be
        // found in the logs.
        if (ApolloProxy.getInstance().isLocateModeEnabled() && Config.getLocateMode() != mode) {
            Config.setLocateMode(mode);
            if (mode == Config.LocateMode.SAVE_GPS_POWER) {
                log("set save GPS mode:\n" + Log.getStackTraceString(new Exception()));
            }
        }
    }

    /**
     * set scene
     *
     * @param scene current scene
     */
    @Override
    public void setScene(DIDIScene scene) {
        DIDISceneHelper.setScene(scene);
    }

    /**
     * enable load local config
     *
     * @param needed true is enable  otherwise false
     */
    @Override
    @Deprecated
    public void enableLoadLocalConfig(boolean needed) {

    }

    /**
     * set app version
     *
     * @param appVersion app version
     */
    @Override
    public void setAppVersion(String appVersion) {
        Context context = appContext;
        Utils.saveAppVersion(context, appVersion);
    }

    /**
     * set auth id
     *
     * @param authId auth id
     */
    @Override
    @Deprecated
    public void setAuthId(Object authId) {
        //it`s useless
    }

    /**
     * set deploy id
     *
     * @param deployId deploy id
     */
    @Override
    @Deprecated
    public void setDeployId(String deployId) {
        //it`s useless
    }

    /**
     * set mock location enable
     *
     * @param enable
     */
    @Override
    public void enableMockLocation(boolean enable) {
        // Turning mock locations on logs the caller's stack trace; turning them off is not logged.
        mockLocationEnabled = enable;
        if (enable) {
            log("enable mock location:\n" + Log.getStackTraceString(new Exception()));
        }
    }

    /**
     * is location drifting
     *
     * @return
     */
    @Override
    public boolean isLocDrift() {
        if (appContext != null) {
            // Returns false until some instance has set `appContext`.
            return FilterJammerLocationStrategyInterceptor.getInstance(appContext).isDrifting();
        }
        return false;
    }

    /**
     * enable Astern Location Drift
     *
     * @param enabled
     */
    @Override
    public void enableLocDrift(boolean enabled) {
        log("enableLocDrift: " + enabled);
        locDriftEnabled = enabled;
    }

    /**
     * remove cache
     */
    @Override
    public void removeCache(String cacheId) {
        TraceCacheManager.remove(appContext, cacheId);
    }

    /**
     * set deubg log enable
     */
    @Override
    public void setDebugLog(boolean isDebug) {
        // Debug logging can only be changed while location is not running; the call is silently
        // ignored otherwise.
        if (running) {
            return;
        }
        Utils.setDebugLog(isDebug);
    }

    /**
     * is low confidence
     *
     * @return
     */
    @Override
    public boolean isLowConfidence() {
        return DIDILocationLowConfidenceHelper.getInstance().isLowConfidence();
    }

    /**
     * set locate permisson strategy
     *
     * @param strategy permisson strategy
     */
    @Override
    public void setLocatePermissonStrategy(final Config.LocatePermissonStrategy strategy){
        log("setLocatePermissonStrategy strategy=" + strategy + " isRunning="+running);
        // Like the other setters, this is ignored while running; a null strategy also leaves the
        // current one in place.
        if(!running){
            if(strategy == null) {
                return;
            }
            Config.locatePermissionStrategy = strategy;
        }
    }

    /**
     * set permission switch
     */
    @Override
    public void setPermissionSwitch(boolean enable) {
        Utils.setPermissionSwitch(enable);
    }
    
    /**
     * 应用状态变化回调
     *
     * @param appState 应用状态，包括前台、后台、退出等
     */
    @Override
    public void onAppStateChanged(AppStateMonitor.AppState appState){
        // On return to foreground the cached permission state is refreshed, since the user may
        // have changed it in system settings.
        if(AppStateMonitor.AppState.FOREGROUND == appState) {
            Utils.refreshPermissionState();
            log("onAppStateChanged to FOREGROUND, isLocationPermissionGranted:" + Utils.hasAppPermission(appContext));
        }
    }
    
    /**
     * 设置权限状态，定位运行中不生效
     *
     * @param state 权限状态
     */
    @Override
    public void setPermissionState(int state){
        if(running) {
            return;
        }
        // Ignored while running, and only the states 0 and 1 are accepted.
        if(state == 1 || state == 0) {
            Utils.setPermissionState(state);
        }
    }

    /**
     * set log dir
     */
    @Override
    public void setLogDir(File file) {
        LogHelper.setLogDir(file);
    }

    /**
     * create default update option
     */
    @Override
    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        
        return new DIDILocationUpdateOption();
    }

    /**开始导航定位*/
    @Override
    public synchronized int startNavLocate(DIDILocationListener listener,String instanceId) {
        // Unlike `requestLocationUpdates`, an empty id returns -1 at once with no error callback.
        // On success the listener is kept in `Config.navListener` so that `stopNavLocate` can
        // remove it, and FLP is requested before updates start.
        if(TextUtils.isEmpty(instanceId)){
            return -1;
        }
        log("LocManager::startNavLocate");
        Config.navListener = listener;
        DIDIGpsStuckStatHelper.getInstance().start();
        navLocating = true;
        updateUseFlp(true);
        showFlpTips("开启导航\n开启融合定位");
        DIDILocationUpdateOption updateOption = getDefaultLocationUpdateOption();
        updateOption.setModuleKey(instanceId);
        updateOption.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        updateOption.setEnabled(true);

        return requestLocationUpdates(listener, updateOption);
    }

    /**停止导航定位*/
    @Override
    public  synchronized void stopNavLocate() {
        log("LocManager::stopNavLocate");
        DIDIGpsStuckStatHelper.getInstance().stop();
        navLocating = false;
        // FLP stays on when all-scene mode started it; only navigation's own need for it ends
        // here.
        if (!flpStarted) {
            updateUseFlp(false);
        } else {
            log("LocManager::stopNavLocate::isStartFlp is true");
        }
        removeLocationUpdates(Config.navListener);
        Config.navListener = null;

        // 停导航，若flpallscene正常使用也顺手停掉flp.
        if (gnss.FlpAllSceneConfig.isAllSceneEnabled()) {
            // With all-scene mode enabled, FLP is stopped here as well, even if `startFlp` set
            // `flpStarted`.
            FLPManager.getInstance().stopFlp(1);
        }

        // The report and clear run on the work thread only when that thread exists and is alive;
        // otherwise they are skipped.
        if (ThreadDispatcher.getWorkThread() != null && ThreadDispatcher.getWorkThread().isAlive()) {
            ThreadDispatcher.getWorkThread().post(new Runnable() {
                @Override
                public void run() {
                    LocOutToNavOmegaUtils.report();
                    LocOutToNavOmegaUtils.clear();
                }
            });
        }
    }

    /**
     * Has no effect unless the remote switch enables FLP, and writes the config only when the
     * value changes.
     */
    public final void updateUseFlp(boolean useflp) {
        log("set useFlp:" + useflp);
        if (ApolloProxy.getInstance().isFlpEnabled()) {
            if(Config.isUseFlp() != useflp) {
                Config.setUseFlp(useflp);
            }
        }
    }
    public final void showFlpTips(String info) {
        // no-op
    }
    //FLP-ALLSCENE
    //全场景起flp
    @Override
    public void startFlp() {
        // Without all-scene mode this returns early and `flpStarted` stays unchanged.
        if (!gnss.FlpAllSceneConfig.isAllSceneEnabled()) {
            log("LocManager::startFlp,no all scene");
            return;
        }

        log("LocManager::startFlp");
        flpStarted = true;
        updateUseFlp(true);
        showFlpTips("全场景开启融合定位");
    }

    //全场景关闭flp
    @Override
    public void stopFlp() {
        if (!gnss.FlpAllSceneConfig.isAllSceneEnabled()) {
            log("LocManager::stopFlp,no all scene");
            return;
        }

        // `flpStarted` is cleared either way, but FLP stays on while navigation still needs it.
        flpStarted = false;
        if (!navLocating) {
            log("LocManager::stopFlp");
            updateUseFlp(false);
            showFlpTips("全场景结束\n关闭融合定位");
        } else {
            log("LocManager::stopFlp,but isStartNavLocateForFlp true");
            showFlpTips("全场景结束\n不关闭融合定位");
        }

    }

    //获取全场景flp延迟启动时间
    @Override
    public int getFlpAllSceneDelayTime() {
        if (!gnss.FlpAllSceneConfig.isAllSceneEnabled()) {
            log("LocManager::getFlpAllSceneDelayTime,no all scene");
            return 0;
        }

        int delayTime = gnss.FlpAllSceneConfig.getDelayTime();
        log("LocManager::getFlpAllSceneDelayTime::delayTime" + delayTime);
        return delayTime;
    }

    @Override
    public boolean isDriftAndLowConfidence() {
        long curTime = SystemClock.elapsedRealtime();
        // The combined check runs at most once per interval. For example, with an interval of 5000
        // ms and a last check at 10000 ms, a call at 12000 ms returns the cached value, and a call
        // at 16000 ms recomputes it and moves the timestamp. Because the timestamp starts at 0,
        // the first call recomputes unless uptime is still under one interval.
        if (curTime - lastDriftCheckTime < ApolloProxy.getDriftCheckInterval()) {
            return driftLowConfidence;
        } else {
            driftLowConfidence = isLocDrift() && isLowConfidence();
            log("isDriftAndLowConfidenceStatus=" + driftLowConfidence);
            lastDriftCheckTime = curTime;
            return driftLowConfidence;
        }
    }

    /**
     * Builds a new `LocCenter` only when none exists, passing the current degrade flag, and always
     * starts the given wrapper on it. The one-time service start and the first-center flag make
     * sure each of those happens once per instance.
     */
    public final synchronized int startLocService(LocationListenerWrapper wrapper) {
        startLocServiceTime = System.currentTimeMillis();
        LogHelper.init(appContext);

        if (!locServiceStarted) {
            locservice.LocServiceStarter.getInstance().start(appContext);
            locServiceStarted = true;
        }

        log("LocManager # startLocService called, locListener hash " +
                wrapper.hashCode() + ", mIsInDegrade:" + inDegrade);
        log("SDK VER : " + getVersion() + ", BUILD : " + getBuildNumber() + ", mIsInDegrade:" + inDegrade
                + ", app_version_code:" + DeviceInfo.getAppVersionCode(appContext));

        if (locCenter == null) {
            locCenter = new LocCenter(appContext, firstCenter, inDegrade);
            firstCenter = false;
        }
        locCenter.start(wrapper);

        running = true;
        log("-startLocService- : success!");
        return 0;
    }

    /**
     * The list returned by `collectWrappers` is dropped here, so the only effect is to reset
     * pooled listeners and stop the running service.
     */
    public void refreshAsync() {
        ThreadDispatcher.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                collectWrappers();
            }
        });
    }

    @MainThread
    public final List<LocationListenerWrapper> collectWrappers() {
        List<LocationListenerWrapper> wrappers = new ArrayList<>();
        // must run on the dispatcher thread
        boolean isInThread = ThreadDispatcher.getMainThread().isInThread();
        if (!isInThread) {
            return wrappers;
        }

        if (!running || locCenter == null) {
            return wrappers;
        }
        resetListeners();
        wrappers.addAll(locCenter.getWrappers());
        stopLocService();
        return wrappers;
    }


    /**
     * Each pooled listener gets the error in set order, which is not defined.
     */
    public final void notifyLocationError(int errCode, ErrInfo errInfo) {
        if (listeners != null) {
            for (DIDILocationListener tmp : listeners) {
                tmp.onLocationError(errCode, errInfo);
            }
        }
    }

    public final void notifyLocationChanged(DIDILocation location) {
        if (listeners != null) {
            for (DIDILocationListener tmp : listeners) {
                tmp.onLocationChanged(location);
            }
        }
    }

    /**
     * get application context
     *
     * @return application context
     */
    public static Context getAppContext() {

        return appContext;
    }

    /**
     * Does nothing only when the service is both not running and without a center. Any other state
     * is cleaned up fully: the center is destroyed, the business helper is destroyed and the log
     * is closed.
     */
    public final void stopLocService() {
        if (!running && locCenter == null) {
            return;
        }

        if (locCenter != null) {
            locCenter.destroy();
        }
        locCenter = null;

        DIDILocBusinessHelper.getInstance().destroy();
        LogHelper.close();
        running = false;
    }

    @MainThread
    public void tryRecovery(final LocRecoveryManager.RecoveryStrategy strategy, String refer, int delay) {
        log("LocManager::try2Recovery: " + strategy + ", refer:" + refer);
        wrappers.clear();
        final List<LocationListenerWrapper> tmps = collectWrappers();
        wrappers.addAll(tmps);
        inRecovery = true;

        ThreadDispatcher.getMainThread().postDelayed(new Runnable() {
            @Override
            public void run() {
                log("LocManager::" + strategy + ": do try2Recovery");
                // Cleared before replaying, so `requestWrapperInternal` starts or extends the
                // service instead of adding back into the list being iterated.
                inRecovery = false;
                if (strategy == LocRecoveryManager.RecoveryStrategy.DEGRADE) {
                    // 降级
                    inDegrade = true;
                    // DEGRADE forces a new center. The first replayed wrapper goes through
                    // `startLocService`, which builds it with the degrade flag, and the later ones
                    // are added to that center.
                    running = false;
                    locCenter = null;
                } else {
                    inDegrade = false;
                }

                for (LocationListenerWrapper wrapper : wrappers) {
                    requestWrapperInternal(wrapper, strategy.name());
                }

            }
        }, delay);
    }

    @MainThread
    public final void removeListener(DIDILocationListener listener) {
        // During recovery, only the first pending wrapper whose listener matches is dropped;
        // `locCenter` is not touched.
        if (inRecovery) {
            for (LocationListenerWrapper wrapper : wrappers) {
                if (wrapper.getListener() == listener) {
                    wrappers.remove(wrapper);
                    break;
                }
            }
            return;
        }

        if (!running || locCenter == null) {
            return;
        }
        // 仍有业务监听时保留内部监听
        if (listener == internalListener && listeners.size() > 0) {
            return;
        }

        locCenter.removeListener(listener);

        // 没有任何监听时停止定位服务
        if (locCenter.getListenerCount() == 0 && listeners.size() == 0) {
            // 销毁
            stopLocService();
        }
    }

    @MainThread
    public final void addListener(DIDILocationListener listener, String instanceId) {
        // A listener already in the set is not added twice, but its id is still appended to the
        // key. For example, a key of "A" plus id "B" becomes "A|B", and an empty key plus "B"
        // becomes "B". Each call builds a new wrapper around the same shared option.
        listeners.add(listener);
        String oldId = null;
        if (!TextUtils.isEmpty(locateOption.getModuleKey())) {
            oldId = locateOption.getModuleKey() + "|" + instanceId;
        } else {
            oldId = instanceId;
        }

        locateOption.setModuleKey(oldId);
        doRequestLocationUpdates(internalListener, locateOption);
    }

    @MainThread
    public final void doRequestLocationUpdates(@NonNull DIDILocationListener listener, @NonNull DIDILocationUpdateOption option) {
        requestWrapperInternal(new LocationListenerWrapper(listener, option), "normal");
    }

    @MainThread
    public final void requestWrapperInternal(@NonNull LocationListenerWrapper wrapper, String refer) {
        // During recovery the wrapper is only queued for the delayed replay.
        if (inRecovery) {
            wrappers.add(wrapper);
            return;
        }

        Utils.logInfo("locMagrImpl requestLocationUpdatesInternal, refer: " + refer + ", isRunning:"
                + running + ",mLocCenter: " +
                locCenter + ", listeners: " + wrapper.getListener() + ", " + wrapper.getOption());

        // With no running center, the wrapper starts the service and receives no cached location
        // here.
        if (!running || locCenter == null) {
            startLocService(wrapper);
            return;
        }

        // 先回调缓存中不早于定位中心最新位置的有效位置
        DIDILocation loc = LocationStorage.getInstance().getLastLocation();
        // The cached location goes to the new listener first, but only if it is effective and no
        // older than the center's latest fix, compared as center timestamp ≤ cache local time. A
        // center with no fix yet always allows the cached one.
        if (loc != null && loc.isEffective()) {
            if (locCenter.getLastLocation() == null || locCenter
                    .getLastLocation().getTimestamp() <= loc.getLocalTime()) {
                wrapper.getListener().onLocationChanged(loc);
            }
        }
        locCenter.addListener(wrapper);
    }

}
