/*
 * Checks that WeakNetConfig's getter keeps a floor: failedRequestRTT set to 200 reads 1000, while
 * two untouched fields read 524288 and 30.
 */
package com.didiglobal.teemo

import org.junit.Assert.assertEquals
import org.junit.Test

class WeakNetConfigTest {
    @Test
    fun gettersKeepTheirLowerBounds() {
        val config = WeakNetConfig()
        config.failedRequestRTT = 200
        assertEquals(1000, config.failedRequestRTT)
        assertEquals(524288, config.httpRttEffectiveBodySize)
        assertEquals(30, config.rttMaxCache)
    }
}
