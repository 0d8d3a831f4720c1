/*
 * Declares the view contract for the scene card, which takes a nullable presenter, a visibility
 * value and nullable SceneCardResponse Data to show.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.IBaseView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/**
 * 通用卡片接口
 */
interface ISceneCardView : IBaseView {

    fun setPresenter(presenter: SceneCardPresenter?)

    fun setViewVisible(visibleValue : Int)

    /**
     * info is nullable here, so implementations must handle a missing Data.
     */
    fun setSceneCardInfo(info : SceneCardResponse.Data?)

}
