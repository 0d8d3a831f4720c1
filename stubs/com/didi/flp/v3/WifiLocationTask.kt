// Stand-in for the fused-location SDK's VDR task WifiLocationTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

class WifiLocationTask(private val wifiLocation: DidiWifiLocation) : Runnable {
    override fun run() {
        JniUtils.updateWifiLocation(wifiLocation.latitude, wifiLocation.longitude, wifiLocation.accuracy, wifiLocation.time)
    }
}
