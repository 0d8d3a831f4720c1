/*
 * Remembers the last serial order passed in. The view shows the first one, updates later ones and
 * hides on null.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView

/**
 * The serial (follow-on) order shown while serving: shown, updated or hidden on its view.
 */
class SerialOrderPresenter(private val view: ISerialOrderView) {
    private var order: BroadOrder? = null

    init {
        view.setPresenter(this)
    }

    fun onSerialOrder(broadOrder: BroadOrder?) {
        when {
            broadOrder == null -> view.hideView()
            order == null -> view.showOrder(broadOrder)
            else -> view.updateOrder(broadOrder)
        }
        // Stored after the view call, so a null resets it: null, X, Y, null, Z gives hide, show X,
        // update Y, hide, show Z.
        order = broadOrder
    }
}
