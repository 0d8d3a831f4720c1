/*
 * Wraps two drunk-report network calls: submitting an answer to a question for an order, and
 * fetching report info while waiting for the passenger. Each call gives DrunkReportBiz a
 * NetRequestCallback and turns the response into exactly one success or failure call on the
 * caller's callback. Success needs a non-null response with errno 0 and non-null data. A network
 * error or any other response counts as failure.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LoggerProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The constructor is private, so the class is only used through its companion members and nested
 * callback types.
 */
class DrunkReportHelper private constructor() {
    interface ReportCallback {
        fun onReportSucceeded(info: DrunkReportResult.Data)
        fun onReportFailed()
    }
    interface RequestReportInfoCallback {
        fun onRequestSucceeded(info: DrunkReportInfo.Data)
        fun onRequestFailed()
    }

    /**
     * Subclasses broadcast ACTION_TRIP_DRUNK_REPORT_SUCCEED on success but must implement
     * onReportFailed themselves. An override of onReportSucceeded that skips the super call also
     * skips the broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceeded(info: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {
        /**
         * 上报结果展示时长（秒）
         */
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * 上报加载超时时间，6秒
         */
        const val REPORT_LOADING_TIMEOUT: Long = 6000

        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * Makes the call static for Java callers. It accepts only the broadcasting callback type
         * and otherwise just delegates to report.
         */
        @JvmStatic
        fun reportTripInfoPage(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId, questionId, answerType, callback)
        }

        /**
         * If orderId, questionId or answerType is empty, the method logs, fails at once on the
         * calling thread and sends no request.
         */
        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // 参数不全则不请求
            if (TextUtil.isEmpty(orderId) ||
                TextUtil.isEmpty(questionId) ||
                TextUtil.isEmpty(answerType)
            ) {
                LoggerProvider.logger().log("", "report cancel")
                callback.onReportFailed()
                return
            }
            DrunkReportBiz.report(
                orderId!!, questionId!!, answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        // A response with errno 0 but null data still fails. For example, errno 0
                        // with data null calls onReportFailed.
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onReportSucceeded(result.data)
                        } else {
                            callback.onReportFailed()
                        }
                    }

                    // Transport errors fail without passing the response on to the callback.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
        }

        /**
         * 等待接驾时获取酒驾举报信息
         */
        fun requestWhenWaitPassenger(
            orderId: String,
            callback: RequestReportInfoCallback
        ) {
            // Unlike report, orderId is not checked for emptiness before the request is sent.
            DrunkReportBiz.requestReportInfo(orderId,
                object : NetRequestCallback<DrunkReportInfo> {
                    override fun onReceiveResponse(id: String?, info: DrunkReportInfo?) {
                        if (info != null && info.errno == 0 && info.data != null) {
                            callback.onRequestSucceeded(info.data)
                        } else {
                            callback.onRequestFailed()
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onRequestFailed()
                    }
                })
        }
    }
}
