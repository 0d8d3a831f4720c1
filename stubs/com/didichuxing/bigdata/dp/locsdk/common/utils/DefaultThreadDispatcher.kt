// Stand-in for the location SDK's default dispatcher (com.didichuxing.bigdata.dp.locsdk.common.utils): one
// background thread that runs posted work in order.
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread

private val defaultHandler: Handler by lazy {
    val thread = HandlerThread("locsdk-default")
    thread.start()
    Handler(thread.looper)
}

fun getDispatcher(): Handler = defaultHandler
