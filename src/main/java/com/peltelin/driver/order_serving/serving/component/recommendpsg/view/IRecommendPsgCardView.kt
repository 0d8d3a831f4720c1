/*
 * Declares the view contract for the recommended-passenger card: a presenter is attached through
 * it, and it shows a popup built from a RecommendPsgPopupViewBean.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context

import com.didi.sdk.business.view.base.IBaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter

/**
 * 推荐常乘乘客界面
 */
interface IRecommendPsgCardView : IBaseView {

    fun setPresenter(presenter: RecommendPsgCardPresenter)


    /**
     * The context is nullable, so an implementation must cope with a missing Context, while info
     * is always non-null.
     */
    fun showPopup(context: Context?, info : RecommendPsgPopupViewBean)

}
