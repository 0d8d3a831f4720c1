/*
 * Holds tuning values for weak-network detection. Each getter passes its stored value through
 * maxInt or maxDouble with a fixed floor.
 */
package com.didiglobal.teemo

import compat.maxDouble
import compat.maxInt

// Each getter never returns less than its lower bound.
internal class WeakNetConfig {
    /**
     * Setters store the raw value, and the floor is applied only when the value is read.
     */
    var failedRequestRTT = 7000
        get() = maxInt(1000, field)

    /**
     * rttMaxCache, rttHalfLife and transRTTCoefficient are val, so only their defaults are ever
     * used.
     */
    val rttMaxCache = 30
        get() = maxInt(10, field)

    val rttHalfLife = 15000
        get() = maxInt(5000, field)

    val transRTTCoefficient = 1.0
        get() = maxDouble(0.1, field)

    var httpRttThreshold = 500
        get() = maxInt(100, field)

    var transRttThreshold = 500
        get() = maxInt(100, field)

    var updateInterval = 7000
        get() = maxInt(1000, field)

    var updateRttCount = 10
        get() = maxInt(5, field)

    var rttEffectiveTimeMax = 10000
        get() = maxInt(1000, field)

    var updateRttDiff = 10
        get() = maxInt(5, field)

    var httpRttEffectiveBodySize = 512 * 1024
        get() = maxInt(1024, field)
}
