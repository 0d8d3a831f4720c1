/*
 * A mutable position reading with public fields, where copyFrom overwrites all five fields from
 * another reading and toString prints them in field order.
 */
package model;

/** One location fix of the navigation: where, which way and how fast, and the kind of source. */
public class LocationInfo {
    public int type;
    public double lat;
    public double lng;
    public float bearing;
    public double speed;

    public LocationInfo() {
    }

    public void copyFrom(LocationInfo other) {
        type = other.type;
        lat = other.lat;
        lng = other.lng;
        bearing = other.bearing;
        speed = other.speed;
    }

    @Override
    public String toString() {
        // Example: type 1 at 39.9, 116.4 with bearing 90 and speed 12.5 prints
        // LocationInfo{1,39.9,116.4,90.0,12.5}.
        return "LocationInfo{" + type + "," + lat + "," + lng + "," + bearing + "," + speed + "}";
    }
}
