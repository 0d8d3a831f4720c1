/*
 * Handles clicks on the older two-button system dialog. Confirm opens the status data's left_url
 * and cancel opens its right_url, each through openUrl. Both buttons then dismiss the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

/** 旧接口的系统弹层双按钮点击事件 */
class OldShowDialogListener(private val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData, private val dialog: DialogController, private val context: Context?) : KfDialog.ButtonClickListener {

    override fun confirm() {
        val url = statusData.left_url
        openUrl(url)
        dialog.dismiss()
    }

    override fun cancel() {
        val url = statusData.right_url
        openUrl(url)
        dialog.dismiss()
    }

    /**
     * Navigation is skipped when the context is null or the URL is empty, so a button without a
     * link just closes the dialog.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.isEmpty(url)) {
            WebNavigator.getInstance().navigate(context, url)
        }
    }
}
