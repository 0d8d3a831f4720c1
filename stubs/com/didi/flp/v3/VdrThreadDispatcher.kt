// Stand-in for the fused-location SDK's VDR thread (com.didi.flp.v3): one background thread that runs the VDR
// tasks in order.
package com.didi.flp.v3

import android.os.Handler
import android.os.HandlerThread

private val vdrHandler: Handler by lazy {
    val thread = HandlerThread("flp-vdr")
    thread.start()
    Handler(thread.looper)
}

fun vdrThreadDispatcher(): Handler = vdrHandler
