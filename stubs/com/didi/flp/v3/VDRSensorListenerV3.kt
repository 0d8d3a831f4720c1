// Stand-in for the fused-location SDK's sensor listener (com.didi.flp.v3.VDRSensorListenerV3): posts each
// accelerometer and gyroscope sample to the VDR thread.
package com.didi.flp.v3

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.SystemClock

class VDRSensorListenerV3 : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values.copyOf()
        val now = SystemClock.elapsedRealtime()
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> vdrThreadDispatcher().post(AccelerationTask(values, event.timestamp, now))
            Sensor.TYPE_GYROSCOPE -> vdrThreadDispatcher().post(GyroscopeV3Task(values, event.timestamp, now))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
