/*
 * Binds itself to its view. For each request it sends the order id through SceneCardRequest and
 * maps the answer to card content and visibility.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

/**
 * Loads the scene card of an order and shows it, or hides the card when there is none.
 */
class SceneCardPresenter(private val view: ISceneCardView) {

    init {
        view.setPresenter(this)
    }

    fun requestSceneCard(orderId: String?) {
        SceneCardRequest().requestSceneCard(orderId, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(url: String?, response: SceneCardResponse?) {
                // A null response or a non-zero errno counts as no card. errno 0 with data gives
                // the card and VISIBLE; errno 1 gives setSceneCardInfo(null) and GONE.
                val data = response?.takeIf { it.errno == 0 }?.data
                view.setSceneCardInfo(data)
                view.setViewVisible(if (data != null) View.VISIBLE else View.GONE)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                // On an error the old content stays set; only the visibility changes.
                view.setViewVisible(View.GONE)
            }
        })
    }
}
