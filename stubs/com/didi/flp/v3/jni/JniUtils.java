// Stand-in for the fused-location SDK's native VDR engine bridge (com.didi.flp.v3.jni.JniUtils): there is no
// native engine; between startVDR and stopVDR it keeps the latest input of each kind it is fed.
package com.didi.flp.v3.jni;

import android.location.Location;

public final class JniUtils {
    private static volatile boolean running;
    private static volatile String ephFilePath;
    private static volatile float[] lastAcceleration;
    private static volatile float[] lastGyroscope;
    private static volatile String lastGnssMeasurements;
    private static volatile Location lastLocation;
    private static volatile double[] lastWifiLocation;
    private static volatile long[] routeIds;
    private static volatile long currentRouteId = -1;
    private static volatile int orderStartFlag;
    private static volatile String orderId;
    private static volatile int orderStage;
    private static volatile int flag;
    private static volatile byte[] lastData;

    private JniUtils() {
    }

    public static void initWrapper(int logLevel, boolean debug, boolean minSystem, boolean useGnss, int fusionVersion,
                                   boolean is84) {
        running = false;
    }

    public static void startVDR() {
        running = true;
    }

    public static void stopVDR() {
        running = false;
    }

    public static void setEphFilePath(String path) {
        ephFilePath = path;
    }

    public static void updateAcceleration(float[] values, long time1, long time2) {
        if (running) {
            lastAcceleration = values;
        }
    }

    public static void updateGyroscope(float[] values, long time1, long time2) {
        if (running) {
            lastGyroscope = values;
        }
    }

    public static void setGNSSMeasurements(String measurements) {
        if (running) {
            lastGnssMeasurements = measurements;
        }
    }

    public static void updateLocation(Location location) {
        if (running) {
            lastLocation = location;
        }
    }

    public static void updateWifiLocation(double latitude, double longitude, float accuracy, long time) {
        if (running) {
            lastWifiLocation = new double[]{latitude, longitude, accuracy, time};
        }
    }

    public static void setRoute(long[] allRouteIds, long currentRoute) {
        routeIds = allRouteIds;
        currentRouteId = currentRoute;
    }

    public static void startOrder(int startFlag, String id) {
        orderStartFlag = startFlag;
        orderId = id;
    }

    public static void setOrderStage(int stage) {
        orderStage = stage;
    }

    public static void setFlag(int newFlag) {
        flag = newFlag;
    }

    /** Drops everything fed so far. */
    public static void resetVdr() {
        lastAcceleration = null;
        lastGyroscope = null;
        lastGnssMeasurements = null;
        lastLocation = null;
        lastWifiLocation = null;
        lastData = null;
    }

    public static void sendData(byte[] data) {
        if (running) {
            lastData = data;
        }
    }
}
