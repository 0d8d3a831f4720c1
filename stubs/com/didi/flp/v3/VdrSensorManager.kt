// Stand-in for the fused-location SDK's sensor manager (com.didi.flp.v3.VdrSensorManager): registers sensor
// listeners for the accelerometer and gyroscope with the system SensorManager of the context FlpInitializer got.
package com.didi.flp.v3

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class VdrSensorManager private constructor() {
    companion object {
        private val instance = VdrSensorManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private fun sensorManager(): SensorManager {
        val context = FlpInitializer.appContext ?: throw IllegalStateException("FlpInitializer.init was not called")
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /** Throws when FLP is not initialised or the device has neither sensor. */
    fun addSensorListener(listener: SensorEventListener) {
        val sm = sensorManager()
        var registered = false
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE)) {
            val sensor = sm.getDefaultSensor(type) ?: continue
            registered = sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME) || registered
        }
        if (!registered) {
            throw IllegalStateException("no motion sensor")
        }
    }

    fun removeSensorListener(listener: SensorEventListener) {
        FlpInitializer.appContext?.let {
            (it.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(listener)
        }
    }
}
