// Stand-in for the fused-location SDK's VDR task LocationTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.v3.jni.JniUtils

class LocationTask(private val location: Location) : Runnable {
    override fun run() {
        JniUtils.updateLocation(location)
    }
}
