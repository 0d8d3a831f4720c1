// Stand-in for the fused-location SDK's initialiser (com.didi.flp.v3.FlpInitializer): keeps the application
// context the FLP parts work in.
package com.didi.flp.v3

import android.content.Context

object FlpInitializer {
    @Volatile
    var appContext: Context? = null
        private set

    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
