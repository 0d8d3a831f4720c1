/*
 * Defines what every fusion location provider must implement: input callbacks for Wi-Fi fixes,
 * platform locations, GNSS and GPS status, raw bytes and timestamps, plus configuration setters
 * and a listener hook. It also owns the process-wide provider. getInstance creates it lazily as
 * either V3FusionProvider or DefaultProvider, depending on isV3Enabled, and uses double-checked
 * locking on the volatile instance field. The flag is read only when the provider is first built,
 * and later calls return the same object whatever the flag says.
 */
package fusion;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.flp.utils.ApolloProxy;
import com.didi.flp.v3.V3FusionProvider;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.Map;

public abstract class FusionLocationProvider {

    /**
     * Public and writable, so assigning it directly bypasses getInstance's choice; volatile makes
     * a provider published by one thread visible to the unlocked first check on other threads.
     */
    public static volatile FusionLocationProvider instance;

    public abstract void setLogger(Logger2 logger);

    public abstract void setLocationListener(LocationListener listener);

    public abstract void init();

    public abstract void flushLocations();

    public abstract void onWifiLocation(DidiWifiLocation location);

    public abstract void onLocation(Location location);

    public abstract void onGnssStatus(GnssStatus status, long timestamp);

    //gps部分
    public abstract void onGpsStatus(GpsStatus status, long timestamp);

    public abstract int getStatusCode();

    public abstract void setStatusCode(int statusCode);

    public abstract void onRawData(byte[] data);

    public abstract void onTimestamps(long[] req, long timestamp);

    public abstract void notifyListener(Location result);

    public abstract void setMaxInterval(int gpsInterval);

    public abstract void setHdopThreshold(int threshold);

    public abstract void applyConfig(boolean useFlp, Map<String, String> configs);

    public abstract void setGeoPoints(GeoPoint[] points);

    public abstract void setIntervalMs(long intervalMs);

    /**
     * Deprecated; DefaultProvider's implementation ignores the callback.
     */
    @Deprecated
    public abstract void setLocationSession(NetProvider.LocationCallback callback);

    public abstract void setTag(String tag);

    public abstract void setMode(int mode);

    public abstract void onLineEvent(long millis, String jsonObjectString);

    public abstract boolean isRunning();

    public abstract void setLinkInfo(VDRLinkInfo linkInfo);

    public abstract VDRLinkInfo getLinkInfo();

    public abstract void setStatusFlag(int modeFlag);

    public abstract void clearCache();

    public abstract void logEvent(int now, String event, String content);

    public abstract void stopVdrStatic();

    /**
     * modeNone and statusNone are both 0, the same value as stateZero, so values overlap across
     * the groups of constants.
     */
    public static final int modeNone = 0;

    public static final int statusNone = 0;

    public static FusionLocationProvider getInstance(Context context) {
        // The unlocked check avoids taking the lock once a provider exists; the second check
        // inside the lock stops two threads that both saw null from each building one.
        if (instance == null) { // NOSONAR
            synchronized (FusionLocationProvider.class) {
                if (instance == null) {
                    // The Context is passed only to the V3 provider; DefaultProvider is built
                    // without it.
                    if (ApolloProxy.getInstance().isV3Enabled()) {
                        instance = new V3FusionProvider(context);
                        LogHelper.instance.log("[FusionLocationProvider] getInstance => v3");
                    } else {
                        instance = new DefaultProvider();
                        LogHelper.instance.log("[FusionLocationProvider] getInstance => Default");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * The mode values are spread through the class: modeNone 0, modeGeneric 1, then modeTwo
     * through modeSix for 2 to 6.
     */
    public static final int modeGeneric = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;

    public static final int stateZero = 0;
    public static final int stateOne = 1;
    public static final int stateTwo = 2;

    public static final int modeFour = 4;

    public static final int modeFive = 5;

    public static final int modeSix = 6;
}
