// Stand-in for the fused-location SDK's v3 provider (com.didi.flp.v3.V3FusionProvider). It sits beside the
// repo's FLP v3 files because it extends the program's fusion.FusionLocationProvider. There is no native
// fusion engine: system and Wi-Fi fixes, raw data and resets go to the repo's LocationDataCenter, the VDR
// plugin's outputs reach the listener, and settings are kept as given.
package com.didi.flp.v3;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.FlpLog;
import com.didi.flp.utils.LogUtils;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.HashMap;
import java.util.Map;

import fusion.FusionLocationProvider;
import fusion.LocationListener;
import fusion.Logger2;
import fusion.NetProvider;

/**
 * Most settings are only stored in public fields for other code to read; nothing here acts on
 * maxInterval, hdopThreshold, intervalMs, geoPoints, mode or tag. Listener outputs flow from two
 * places: pluginListener for VDR results and notifyListener for finished fixes.
 */
public class V3FusionProvider extends FusionLocationProvider {
    public final Context context;
    public LocationListener listener;
    /**
     * Reads -1 until setStatusCode is called.
     */
    public int statusCode = -1;
    public int maxInterval;
    public int hdopThreshold;
    public long intervalMs;
    public boolean useFlp;
    /**
     * applyConfig merges entries in and nothing here clears them, so a key keeps the last value
     * given across calls.
     */
    public final Map<String, String> configs = new HashMap<>();
    public GeoPoint[] geoPoints;
    public NetProvider.LocationCallback locationSession;
    public String tag;
    /**
     * Starts at the base class's modeNone until setMode changes it.
     */
    public int mode = modeNone;
    public int statusFlag;
    public VDRLinkInfo linkInfo;
    public GnssStatus lastGnssStatus;
    public GpsStatus lastGpsStatus;

    /** Hands each VDR plugin output to the current listener. */
    public final DLocationListener pluginListener = new DLocationListener() {
        @Override
        public void onLocationChanged(DLocation location) {
            // The field is read once into a local, so a listener replaced or cleared between the
            // check and the call cannot cause a call on null.
            LocationListener l = listener;
            if (l != null) {
                l.onDLocation(location);
            }
        }
    };

    public V3FusionProvider(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held. A null context stays null, and init then skips FlpInitializer.
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void setLogger(Logger2 logger) {
        // The logger goes into a static field of LogUtils, so it is shared by every instance.
        LogUtils.logger = logger;
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {
        // FlpInitializer only runs when there is a context. The plugin is given pluginListener
        // before start, so its first outputs already reach the listener; the VDR sensor listener
        // is registered last.
        if (context != null) {
            FlpInitializer.INSTANCE.init(context);
        }
        VDRLocationPlugin.Companion.getInstance().setLocationListener(pluginListener);
        VDRLocationPlugin.Companion.getInstance().start();
        LocationDataCenter.INSTANCE.tryRegisterVdrSensorListenerV3();
    }

    @Override
    public void flushLocations() {
    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {
        // Null fixes are dropped instead of being forwarded.
        if (location != null) {
            LocationDataCenter.INSTANCE.handleWifiLocation(location);
        }
    }

    @Override
    public void onLocation(Location location) {
        if (location != null) {
            LocationDataCenter.INSTANCE.handleLocation(location);
        }
    }

    @Override
    public void onGnssStatus(GnssStatus status, long timestamp) {
        // Only the latest status is kept, and the timestamp is not stored.
        lastGnssStatus = status;
    }

    @Override
    public void onGpsStatus(GpsStatus status, long timestamp) {
        lastGpsStatus = status;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void onRawData(byte[] data) {
        // Null raw data is dropped; the bytes are passed on as given.
        if (data != null) {
            LocationDataCenter.INSTANCE.sendData(data);
        }
    }

    @Override
    public void onTimestamps(long[] req, long timestamp) {
    }

    @Override
    public void notifyListener(Location result) {
        LocationListener l = listener;
        if (l != null && result != null) {
            // The listener gets a copy made with the Location copy constructor, so changes it
            // makes do not touch result.
            l.onLocationChanged(new Location(result));
        }
    }

    @Override
    public void setMaxInterval(int gpsInterval) {
        this.maxInterval = gpsInterval;
    }

    @Override
    public void setHdopThreshold(int threshold) {
        this.hdopThreshold = threshold;
    }

    @Override
    public void applyConfig(boolean useFlp, Map<String, String> configs) {
        this.useFlp = useFlp;
        if (configs != null) {
            // A null map leaves the stored configs unchanged, while useFlp is still updated.
            this.configs.putAll(configs);
        }
    }

    @Override
    public void setGeoPoints(GeoPoint[] points) {
        this.geoPoints = points;
    }

    @Override
    public void setIntervalMs(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    @Override
    public void setLocationSession(NetProvider.LocationCallback callback) {
        this.locationSession = callback;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onLineEvent(long millis, String jsonObjectString) {
        FlpLog.log("[V3FusionProvider] line event " + millis + " " + jsonObjectString);
    }

    @Override
    public boolean isRunning() {
        // Answers from the plugin's running flag, read through get, not from any state of this
        // object.
        return VDRLocationPlugin.Companion.getInstance().isRunning().get();
    }

    @Override
    public void setLinkInfo(VDRLinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    @Override
    public VDRLinkInfo getLinkInfo() {
        return linkInfo;
    }

    @Override
    public void setStatusFlag(int modeFlag) {
        this.statusFlag = modeFlag;
    }

    @Override
    public void clearCache() {
        // Resets the VDR state in LocationDataCenter; the fields stored in this object are kept.
        LocationDataCenter.INSTANCE.resetVdr();
    }

    @Override
    public void logEvent(int now, String event, String content) {
        FlpLog.log("[V3FusionProvider] " + now + " " + event + ": " + content);
    }

    @Override
    public void stopVdrStatic() {
        // Stops the VDR plugin that init started.
        VDRLocationPlugin.Companion.getInstance().stop();
    }
}
