// Stand-in for the location SDK's sensor monitor (com.didichuxing.bigdata.dp.locsdk.SensorMonitor): asks the
// SensorManager which motion sensors the device has.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SensorMonitor {
    private static volatile SensorMonitor instance;
    private final SensorManager sensorManager;

    private SensorMonitor(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static SensorMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorMonitor.class) {
                if (instance == null) {
                    instance = new SensorMonitor(context);
                }
            }
        }
        return instance;
    }

    public boolean supportGyroscope() {
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
    }

    public boolean supportAccelerometer() {
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }
}
