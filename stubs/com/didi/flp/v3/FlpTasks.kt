// Stand-ins for the fused-location SDK's VDR tasks (com.didi.flp.v3): each hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

class StartOrderTask(private val orderStartFlag: Int, private val orderId: String) : Runnable {
    override fun run() {
        JniUtils.startOrder(orderStartFlag, orderId)
    }
}

class RouteIdTask(private val allRouteID: LongArray?, private val currentRouteID: Long) : Runnable {
    override fun run() {
        JniUtils.setRoute(allRouteID, currentRouteID)
    }
}

class LocationTask(private val location: Location) : Runnable {
    override fun run() {
        JniUtils.updateLocation(location)
    }
}

class WifiLocationTask(private val wifiLocation: DidiWifiLocation) : Runnable {
    override fun run() {
        JniUtils.updateWifiLocation(wifiLocation.latitude, wifiLocation.longitude, wifiLocation.accuracy, wifiLocation.time)
    }
}

class OrderStageTask(private val orderStage: Int) : Runnable {
    override fun run() {
        JniUtils.setOrderStage(orderStage)
    }
}

class FlagTask(private val flag: Int) : Runnable {
    override fun run() {
        JniUtils.setFlag(flag)
    }
}

class ResetVdrTask : Runnable {
    override fun run() {
        JniUtils.resetVdr()
    }
}

class SendDataTask(private val data: ByteArray) : Runnable {
    override fun run() {
        JniUtils.sendData(data)
    }
}
