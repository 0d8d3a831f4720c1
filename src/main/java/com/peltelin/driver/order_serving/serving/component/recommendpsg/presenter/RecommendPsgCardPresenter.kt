/*
 * Binds itself to the card view on construction and passes popup requests straight to it,
 * including a null context.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgCardView

/**
 * Shows the recommended-passenger popup of the card.
 */
class RecommendPsgCardPresenter(private val view: IRecommendPsgCardView) {

    init {
        view.setPresenter(this)
    }

    fun showPopup(context: Context?, info: RecommendPsgPopupViewBean) {
        view.showPopup(context, info)
    }
}
