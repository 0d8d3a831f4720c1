/*
 * Sends the evaluation-option event with the given state as its only parameter.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.EventTracker

/**
 * 送驾相关埋点
 */
object ServingOmegaUtil {

    /** 评价选项状态：1 已选，0 未选 */
    @JvmStatic
    fun reportEvaluateState(state: Int) {
        EventTracker.getInstance().trackEvent("hh_tripend_evaluate_option_sw", mapOf("state" to state))
    }
}
