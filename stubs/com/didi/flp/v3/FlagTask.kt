// Stand-in for the fused-location SDK's VDR task FlagTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class FlagTask(private val flag: Int) : Runnable {
    override fun run() {
        JniUtils.setFlag(flag)
    }
}
