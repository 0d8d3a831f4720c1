/*
 * Binds itself to its view on construction and maps each recommendation answer to the view's
 * content and visibility.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView

/**
 * Shows the recommended-passenger info, or hides the view when there is none.
 */
class RecommendPsgPresenter(private val view: IRecommendPsgView) {

    init {
        view.setPresenter(this)
    }

    fun onRecommendInfo(data: RecommendPsgResponse.Data?) {
        if (data == null) {
            // With no data, the earlier info stays on the view and is only hidden.
            view.setViewVisible(View.GONE)
        } else {
            // The info is set before the view becomes visible, so it appears with the new content.
            view.setRecommendInfo(data)
            view.setViewVisible(View.VISIBLE)
        }
    }
}
