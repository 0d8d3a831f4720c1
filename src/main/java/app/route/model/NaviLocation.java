/*
 * One location sample, passed to the navigator by NaviMapHelper.setNaviListener.
 */
package app.route.model;

public class NaviLocation {
    public double latitude;
    public double longitude;
    public double altitude;
    public long timestamp;
    public int accuracyType;
    public float speed;
    public float bearing;
    public String provider;
    public long elapsed;
    public boolean mock;

    public NaviLocation() {
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.altitude = 0.0d;
        this.accuracyType = 0;
        // Speed defaults to -1, while the other numeric fields default to zero. Provider defaults
        // to an empty string, not null.
        this.speed = -1.0F;
        this.bearing = 0.0F;
        this.timestamp = 0;
        this.provider = "";
        this.mock = false;
        this.elapsed = 0;
    }
}
