/*
 * Handles clicks on the two-button system intervention dialog. When a button's info is present,
 * the click notifies the optional callback and opens that button's URL in the activity. The dialog
 * is dismissed in every case.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/**
 * 系统干预双按钮弹窗点击事件
 */
class SystemInterceptAlertListener(val okButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, val callback: DialogServiceProvider.DialogCallback<Any>?, val activity: Activity, val dialog: DialogController, val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.ButtonClickListener {
    /**
     * Confirm is paired with okButtonInfo and forwards to the callback's left-button handler,
     * passing null for the order id, response and key.
     */
    override fun confirm() {
        if (okButtonInfo != null) {
            val clickEvent = okButtonInfo.clickEvent
            if (callback != null) {
                callback.onLeftButtonClick(null, null, null)
            }
            if (!TextUtil.isEmpty(okButtonInfo.url)) {
                WebNavigator.getInstance().navigate(activity, okButtonInfo.url)
            }
        }
        dialog.dismiss()
    }

    /**
     * Cancel is paired with cancelButtonInfo and forwards to the right-button handler. A null
     * cancelButtonInfo skips the callback as well as the navigation.
     */
    override fun cancel() {
        if (cancelButtonInfo != null) {
            val clickEvent = cancelButtonInfo.clickEvent
            if (callback != null) {
                callback.onRightButtonClick(null, null, null)
            }
            if (!TextUtil.isEmpty(cancelButtonInfo.url)) {
                WebNavigator.getInstance().navigate(activity, cancelButtonInfo.url)
            }
        }
        dialog.dismiss()
    }
}
