/*
 * Runnable that forwards one sample and its two timestamps to JniUtils.updateGyroscope when run,
 * as GyroscopeTask does.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeV3Task(values: FloatArray, time1: Long, time2: Long) : Runnable {
    private val values = values
    private val time1 = time1
    private val time2 = time2
    override fun run() {
        JniUtils.updateGyroscope(values, time1, time2)
    }
}
