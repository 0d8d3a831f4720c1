/*
 * Declares the view contract for the recommended-passenger panel, which takes a nullable
 * presenter, a visibility value and the Data part of a RecommendPsgResponse to display.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.IBaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

/**
 * 推荐常乘乘客界面
 */
interface IRecommendPsgView : IBaseView {

    fun setPresenter(presenter: RecommendPsgPresenter?)

    fun setViewVisible(visibleValue : Int)

    /**
     * Takes only the nested Data rather than the whole response, and it is non-null.
     */
    fun setRecommendInfo(info : RecommendPsgResponse.Data)

}
