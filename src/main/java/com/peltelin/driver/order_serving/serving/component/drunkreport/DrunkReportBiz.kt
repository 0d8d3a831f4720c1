/*
 * Builds the two drunk-driving report requests on the host's base URL: one fetches the question
 * for an order, and the other sends the driver's answer. Both put the order id under oid and hand
 * the reply to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 酒驾举报接口
 */
object DrunkReportBiz {

    @JvmStatic
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        // The question id and answer type are sent as given, with no checks here.
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dDrunkReport/report")
            .addParam("oid", orderId)
            .addParam("question_id", questionId)
            .addParam("answer_type", answerType)
            .build()
        NetRequestManager.getInstance().request(param, callback)
    }

    @JvmStatic
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dDrunkReport/info")
            .addParam("oid", orderId)
            .build()
        NetRequestManager.getInstance().request(param, callback)
    }
}
