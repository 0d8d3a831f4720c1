// Stand-in for the fused-location SDK's VDR task ResetVdrTask (com.didi.flp.v3): hands its input to the VDR engine
// bridge when it runs on the VDR thread.
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class ResetVdrTask : Runnable {
    override fun run() {
        JniUtils.resetVdr()
    }
}
