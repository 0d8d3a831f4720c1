/*
 * Turns intercept-view button clicks into broadcasts for the trip end page. schemeType is checked
 * before buttonType, so a click with schemeType 4 and buttonType 2 sends only the finish
 * broadcast.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * 拦截视图按钮点击回调
 */
class InterceptViewCallback : DialogServiceProvider.OnButtonClickListener {

    override fun onButtonClick(buttonType: Int, schemeType: Int, key: String?) {
        if (schemeType == 4) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page"))
            return
        }
        // Any other combination of values sends nothing.
        if (buttonType == 2) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
            return
        }
    }
}
