// Stand-in for the fused-location SDK's VDR task StartOrderTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class StartOrderTask(private val orderStartFlag: Int, private val orderId: String) : Runnable {
    override fun run() {
        JniUtils.startOrder(orderStartFlag, orderId)
    }
}
