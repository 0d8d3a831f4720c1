/*
 * Collects, for one container, the app info it was built with and a thread-safe log of every
 * resource load in arrival order. The two helpers record offline and uncaught loads under their
 * type constants.
 */
package com.didi.onehybrid.devmode

import java.util.concurrent.ConcurrentLinkedQueue

/** Runtime facts of one hybrid container for the developer mode: its app and how each URL loaded. */
class FusionRuntimeInfo(private val appInfo: AppInfo = AppInfo()) {
    /**
     * Mutable and exposed as a JvmField, so Java code can set app_id directly.
     */
    class AppInfo(@JvmField var app_id: String? = null)

    /** One resource load: the URL and the load type (see db.InterceptResponse). */
    data class LoadRecord(val url: String?, val type: Int)

    private val loads = ConcurrentLinkedQueue<LoadRecord>()

    fun getAppInfo(): AppInfo = appInfo

    fun recordLoad(url: String?, type: Int) {
        loads.add(LoadRecord(url, type))
    }

    /** A URL answered from the offline interceptors. */
    fun recordOfflineLoad(url: String) = recordLoad(url, db.InterceptResponse.TYPE_OFFLINE)

    /** A URL that no interceptor answered. */
    fun recordUninterceptedLoad(url: String) = recordLoad(url, db.InterceptResponse.TYPE_NONE)

    /**
     * A copy; records added later do not appear in it.
     */
    fun getLoadRecords(): List<LoadRecord> = loads.toList()
}
