// Stand-in for the outside trajectory-tracking SDK (com.didichuxing.tracklib.GPSCoordinate): a WGS-84 position, written as "latitude,longitude".
package com.didichuxing.tracklib;

public class GPSCoordinate {

    private final double latitude;
    private final double longitude;

    public GPSCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String toCoordinateString() {
        return latitude + "," + longitude;
    }

    @Override
    public String toString() {
        return toCoordinateString();
    }
}
