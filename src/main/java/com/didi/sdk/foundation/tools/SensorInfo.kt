/*
 * Holds one sensor reading that cannot be changed. A value that is left out is 0, and Java callers
 * read the private properties through plain get methods.
 */
package com.didi.sdk.foundation.tools

/** One reading of the motion sensors: acceleration (m/s²) and orientation (degrees). */
class SensorInfo(
    private val accelerometerX: Float = 0f,
    private val accelerometerY: Float = 0f,
    private val accelerometerZ: Float = 0f,
    private val orientationYaw: Float = 0f,
    private val orientationRoll: Float = 0f,
    private val orientationPitch: Float = 0f
) {
    fun getAccelerometerX(): Float = accelerometerX

    fun getAccelerometerY(): Float = accelerometerY

    fun getAccelerometerZ(): Float = accelerometerZ

    fun getOrientationYaw(): Float = orientationYaw

    fun getOrientationRoll(): Float = orientationRoll

    fun getOrientationPitch(): Float = orientationPitch
}
