package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * View side of the serial order component; the presenter arrives through setPresenter, and
 * showOrder and updateOrder both take the multi-order BroadOrder.
 */
interface ISerialOrderView : IView {

    /**
     * 视图创建
     */
    fun onCreate()

    /**
     * 视图销毁
     */
    fun onDestroy()

    /**
     * 保存需要的presenter
     * @param presenter presenter
     */
    fun setPresenter(presenter: SerialOrderPresenter)

    /**
     * 更新多单信息
     * @param broadOrder 多单信息
     */
    fun updateOrder(broadOrder: BroadOrder)

    /**
     * 显示容器
     * @param broadOrder 多单信息
     */
    fun showOrder(broadOrder: BroadOrder)

    /**
     * 隐藏容器
     */
    fun hideView()

    /**
     * 阻止对话框的展示
     */
    fun dismissDialog()

}
