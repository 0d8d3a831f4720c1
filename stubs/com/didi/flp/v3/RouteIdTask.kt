// Stand-in for the fused-location SDK's VDR task RouteIdTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class RouteIdTask(private val allRouteID: LongArray?, private val currentRouteID: Long) : Runnable {
    override fun run() {
        JniUtils.setRoute(allRouteID, currentRouteID)
    }
}
