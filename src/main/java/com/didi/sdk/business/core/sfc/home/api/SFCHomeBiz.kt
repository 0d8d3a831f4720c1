/*
 * Each call builds its own POST to the host's base URL with main-thread callback delivery and
 * returns the request manager's handle.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Requests of the carpool home page; callbacks run on the main thread. */
object SFCHomeBiz {
    /** Asks whether the order can still be grabbed. */
    @JvmStatic
    fun queryStriveOrder(orderId: String, callback: NetRequestCallback<BaseNetResponse>?): Any? {
        // Only order_id is sent, and the answer is read as a bare BaseNetResponse, so callers
        // learn the outcome from errno and errmsg alone.
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dQueryStriveOrder")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("order_id", orderId)
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }

    /** Publishes the driver's trip with the given parameters. */
    @JvmStatic
    fun publish(travelParams: Map<String, Any?>, callback: NetRequestCallback<BaseNetResponse>?): Any? {
        // Every entry of travelParams becomes a request parameter under its key as given, so the
        // keys must be the names the server expects.
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dPublishTravel")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .putAllParams(travelParams)
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }
}
