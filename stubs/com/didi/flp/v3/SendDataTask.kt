// Stand-in for the fused-location SDK's VDR task SendDataTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class SendDataTask(private val data: ByteArray) : Runnable {
    override fun run() {
        JniUtils.sendData(data)
    }
}
