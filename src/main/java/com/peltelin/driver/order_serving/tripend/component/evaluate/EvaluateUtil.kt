/*
 * Reports an evaluation option state through ServingOmegaUtil, collapsing every value other than
 * 1, such as 2 or -1, to 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil

class EvaluateUtil {

    companion object {
        /**
         * 上报评价选项状态：为1时上报1，否则上报0
         */
        @JvmStatic
        fun reportOptionState(optionState: Int) {
            val evaluate = if (optionState == 1) 1 else 0
            ServingOmegaUtil.reportEvaluateState(evaluate)
        }
    }
}
