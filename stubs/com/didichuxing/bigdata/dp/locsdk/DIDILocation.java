// Stand-in for the location SDK's location (com.didichuxing.bigdata.dp.locsdk.DIDILocation): keeps a fix's
// coordinates, accuracy, speed, bearing, times, provider, source and error.
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public class DIDILocation {
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private float speed;
    private float bearing;
    /** The fix's own time, wall clock ms. */
    private long time;
    /** elapsedRealtime of the fix, ms. */
    private long elapsedTime;
    /** Wall clock ms when the SDK took the fix in. */
    private long localTime;
    private String provider;
    private int source;
    private int error;
    private boolean mockGps;

    public static DIDILocation fromLocation(Location location, String provider, int source, long localTime) {
        DIDILocation loc = new DIDILocation();
        loc.latitude = location.getLatitude();
        loc.longitude = location.getLongitude();
        loc.altitude = location.getAltitude();
        loc.accuracy = location.getAccuracy();
        loc.speed = location.getSpeed();
        loc.bearing = location.getBearing();
        loc.time = location.getTime();
        loc.elapsedTime = location.getElapsedRealtimeNanos() / 1000000L;
        loc.localTime = localTime;
        loc.provider = provider;
        loc.source = source;
        loc.mockGps = location.isFromMockProvider();
        return loc;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    /** The time the SDK stamped the fix with: the local time it was taken in. */
    public long getTimestamp() {
        return localTime;
    }

    public String getProvider() {
        return provider;
    }

    public int getSource() {
        return source;
    }

    public int getError() {
        return error;
    }

    /** 1 when the fix came from a mock provider. */
    public int getIsMockGps() {
        return mockGps ? 1 : 0;
    }

    /** No error and coordinates inside the valid range, not the unset (0, 0). */
    public boolean isEffective() {
        return error == 0 && !(latitude == 0 && longitude == 0)
                && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180;
    }

    @Override
    public String toString() {
        return "DIDILocation{lat=" + latitude + ", lng=" + longitude + ", acc=" + accuracy + ", spd=" + speed
                + ", bearing=" + bearing + ", time=" + time + ", provider=" + provider + ", source=" + source
                + ", error=" + error + "}";
    }
}
