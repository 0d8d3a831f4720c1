/*
 * Runnable that hands one accelerometer sample and its two timestamps to
 * JniUtils.updateAcceleration when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class AccelerationTask(values: FloatArray, time1: Long, time2: Long) : Runnable {
    private val values = values
    private val time1 = time1
    private val time2 = time2
    override fun run() {
        JniUtils.updateAcceleration(values, time1, time2)
    }
}
