// Stand-in for the location SDK's manager contract (com.didichuxing.bigdata.dp.locsdk.IDIDILocationManager):
// every method that impl/v3/DIDILocationManagerImpl overrides. It sits beside the repo's part of the SDK
// because it names the POI SDK's reverse-geocoding and POI types.
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.io.File;
import java.util.List;

/**
 * The contract of the location manager, covering fixes and state queries, listener registration,
 * and switches for modes, permissions, drift and logging. DIDILocationManager exposes only four of
 * these methods.
 */
public interface IDIDILocationManager {
    String getVersion();

    String getBuildNumber();

    boolean isRunning();

    void setTag(String tag);

    DIDILocation getLastKnownLocation();

    Location getLocation(String key);

    ReverseGeoResult getReverseGeoResult();

    /**
     * The reverse-geocoding result is set together with a city id in one call.
     */
    void setReverseGeoResult(ReverseGeoResult geoResult, String cityId);

    /**
     * A key is paired with a start POI, an end POI and a list of POIs in one call.
     */
    void setPoiInfo(String key, RpcPoiBaseInfo startInfo, RpcPoiBaseInfo endInfo, List<RpcPoiBaseInfo> poiList);

    int getWorkState();

    int getStateCode();

    int getExtStateCode();

    String getExtraInfo();

    String getLocCenterInfo();

    /**
     * Registration and removal report an int result instead of throwing.
     */
    int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption options);

    /**
     * Registers against an instance id rather than an update option, unlike
     * requestLocationUpdates.
     */
    int registerLocationListener(DIDILocationListener listener, String instanceId);

    int removeLocationUpdates(DIDILocationListener listener);

    boolean hasSystemPermission();

    boolean isHighAccuracyMode();

    boolean isGpsLocationEnabled();

    boolean isNetworkLocationEnabled();

    /**
     * Deprecated methods are still part of the contract, so every implementation must still
     * provide them.
     */
    @Deprecated
    void setLimitCondition(String condition);

    void setLocateMode(Config.LocateMode mode);

    void setScene(DIDIScene scene);

    @Deprecated
    void enableLoadLocalConfig(boolean needed);

    void setAppVersion(String appVersion);

    @Deprecated
    void setAuthId(Object authId);

    @Deprecated
    void setDeployId(String deployId);

    void enableMockLocation(boolean enable);

    boolean isLocDrift();

    void enableLocDrift(boolean enabled);

    void removeCache(String cacheId);

    void setDebugLog(boolean isDebug);

    boolean isLowConfidence();

    void setLocatePermissonStrategy(Config.LocatePermissonStrategy strategy);

    void setPermissionSwitch(boolean enable);

    void setPermissionState(int state);

    void setLogDir(File file);

    DIDILocationUpdateOption getDefaultLocationUpdateOption();

    /**
     * Starts with a listener and an instance id, the same pair that registerLocationListener
     * takes.
     */
    int startNavLocate(DIDILocationListener listener, String instanceId);

    /**
     * Takes no listener or instance id, so it cannot target one of several startNavLocate callers.
     */
    void stopNavLocate();

    /**
     * startFlp and stopFlp take no arguments and return nothing, so the caller cannot read their
     * outcome from the call.
     */
    void startFlp();

    void stopFlp();

    int getFlpAllSceneDelayTime();

    boolean isDriftAndLowConfidence();
}
