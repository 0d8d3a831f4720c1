package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources

lateinit var appContext: Context
lateinit var appResource: Resources

/**
 * Must run before appContext or appResource is read, or those reads throw.
 */
fun initAppGlobals(context: Context) {
    appContext = context
    appResource = context.resources
}

/**
 * The context given to initAppGlobals, for callers that read it as AppGlobals.get().
 */
object AppGlobals {
    fun get(): Context = appContext
}
