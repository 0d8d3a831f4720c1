/*
 * Handles clicks on the single-button system intervention dialog. Confirm calls the optional
 * callback's right-button handler with null arguments, opens the button's URL if there is one, and
 * then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/**
 * 系统干预单按钮弹窗点击事件
 */
class SystemInterceptDialogListener(val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, val callback: DialogServiceProvider.DialogCallback<Any>?, val activity: Activity, val dialog: DialogController) : KfDialog.ButtonClickListener {

    override fun confirm() {
        // When buttonInfo is null, the callback is not notified and only the dismiss runs.
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            if (callback != null) {
                callback.onRightButtonClick(null, null, null)
            }
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                WebNavigator.getInstance().navigate(activity, buttonInfo.url)
            }
        }
        dialog.dismiss()
    }

    /**
     * Cancel is a no-op, so it neither notifies the callback nor dismisses the dialog.
     */
    override fun cancel() {
    }
}
