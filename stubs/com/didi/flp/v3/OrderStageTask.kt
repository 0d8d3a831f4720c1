// Stand-in for the fused-location SDK's VDR task OrderStageTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrderStageTask(private val orderStage: Int) : Runnable {
    override fun run() {
        JniUtils.setOrderStage(orderStage)
    }
}
