/*
 * Supplies the fallback FusionLocationProvider. It keeps a listener and a status code and delivers
 * a location only when notifyListener is called. Every input callback and setter is empty,
 * isRunning reports false and getLinkInfo returns null. notifyListener copies the given Location,
 * replaces its longitude and latitude with CoordConverter's output and hands the copy to the
 * listener's onLocationChanged, so the caller's object is not modified.
 */
package fusion;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;

import com.didi.flp.utils.LogUtils;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import coord.CoordConverter;
import gnss.LogManager;

/**
 * 融合默认实现
 */
public class DefaultProvider extends FusionLocationProvider {

    /**
     * Stays -1 until setStatusCode stores a value; getStatusCode returns it unchanged.
     */
    public int statusCode = -1;

    public LocationListener listener;

    @Override
    public void setLogger(Logger2 logger) {
        // Assigns a static field, so the logger is shared by all code using LogUtils, not held by
        // this instance.
        LogUtils.logger = logger;
    }

    @Override
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {

    }

    @Override
    public void flushLocations() {

    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {

    }

    @Override
    public void onLocation(Location location) {

    }

    @Override
    public void onGnssStatus(GnssStatus status, long timestamp) {

    }

    @Override
    public void onGpsStatus(GpsStatus status, long timestamp) {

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

    }

    @Override
    public void onTimestamps(long[] req, long timestamp) {

    }

    // 对外回调
    @Override
    public void notifyListener(Location result) {
        if (listener != null) {
            Location fuseLoc = null;
            // On API level 25 and below, an exception from the copy constructor is caught and
            // logged, leaving fuseLoc null so nothing is delivered; on later levels any exception
            // reaches the caller.
            if (Build.VERSION.SDK_INT <= 25) {
                try {
                    fuseLoc = new Location(result);
                } catch (Exception e) {
                    LogManager.getInstance().logWarn("cloneLocation fail:" + e.getMessage());
                }
            } else {
                fuseLoc = new Location(result);
            }
            if (fuseLoc != null) {
                double lat = fuseLoc.getLatitude(), lng = fuseLoc.getLongitude();
                double alt = fuseLoc.getAltitude();
                // convert takes (lng, lat, alt), and the result is read as [0] = longitude and [1]
                // = latitude; only those two are written back, so the copy keeps its original
                // altitude.
                double[] data = CoordConverter.convert(lng, lat, alt);
                fuseLoc.setLongitude(data[0]);
                fuseLoc.setLatitude(data[1]);
                listener.onLocationChanged(fuseLoc);
            } //end inner if
        }
    }

    @Override
    public void setMaxInterval(int gpsInterval) {

    }

    @Override
    public void setHdopThreshold(int threshold) {

    }

    @Override
    public void applyConfig(boolean useFlp, Map<String, String> configs) {

    }

    @Override
    public void setGeoPoints(GeoPoint[] points) {

    }

    @Override
    public void setIntervalMs(long intervalMs) {

    }

    @Override
    public void setLocationSession(NetProvider.LocationCallback callback) {
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void onLineEvent(long millis, String jsonObjectString) {

    }

    @Override
    public boolean isRunning() {
        // Fixed at false, so callers that check isRunning always see this provider as idle.
        return false;
    }

    @Override
    public void setLinkInfo(VDRLinkInfo linkInfo) {

    }

    @Override
    public VDRLinkInfo getLinkInfo() {
        return null;
    }

    @Override
    public void setStatusFlag(int modeFlag) {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void logEvent(int now, String event, String content) {

    }

    @Override
    public void stopVdrStatic() {

    }
}
