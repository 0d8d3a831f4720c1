/*
 * Both requests share one private builder: a POST to the host's base URL with the trip id sent as
 * travel_id and the callback delivered on the main thread. Each public call only picks the path
 * and the response type its callback expects, and returns whatever handle the request manager
 * gives back.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Requests of the carpool choose-order page; callbacks run on the main thread. */
object SFCChooseOrderBiz {
    @JvmStatic
    fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>?): Any? =
        request("dGetChooseOrderPage", travelId, callback)

    @JvmStatic
    fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<SFCPreCancelTravelResponse>?): Any? =
        request("dPreCancelTravel", travelId, callback)

    /**
     * The base URL is read from HostProvider on every call, so a host change takes effect with the
     * next request.
     */
    private fun <T> request(path: String, travelId: String, callback: NetRequestCallback<T>?): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath(path)
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .build()
        return NetRequestManager.getInstance().requestNew(param, callback)
    }
}
