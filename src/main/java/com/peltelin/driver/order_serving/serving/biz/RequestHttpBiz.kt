/*
 * Sends the arrival application for an order to the dApplyArrived path on the host's base URL,
 * with the order id as oid. The result or error reaches the caller's callback through the net
 * layer.
 */
package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/**
 * 送驾中的接口请求
 */
class RequestHttpBiz {

    /** 申请到达 */
    fun applyArrived(orderId: String, callback: NetRequestCallback<ApplyArrivedResponse>) {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dApplyArrived")
            .addParam("oid", orderId)
            .build()
        NetRequestManager.getInstance().request(param, callback)
    }
}
