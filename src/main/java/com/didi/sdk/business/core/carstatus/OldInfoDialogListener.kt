/*
 * Handles clicks on the older system info dialog. Confirm opens the status data's right_url or
 * left_url in the web navigator, chosen by useRightUrl, which is fixed at construction, and then
 * dismisses the dialog. Cancel does nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/**
 * 旧接口的系统信息弹层点击事件
 */
class OldInfoDialogListener(private val useRightUrl: Boolean, private val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData, private val context: Context?, private val dialog: DialogController) : KfDialog.ButtonClickListener {
    override fun confirm() {
        val url = if (useRightUrl) {
            statusData.right_url
        } else {
            statusData.left_url
        }
        // An empty URL or a null context skips navigation, but the dialog is still dismissed
        // below.
        if (!TextUtil.isEmpty(url) && context != null) {
            WebNavigator.getInstance().navigate(context, url)
        }
        dialog.dismiss()
    }

    override fun cancel() {}
}
