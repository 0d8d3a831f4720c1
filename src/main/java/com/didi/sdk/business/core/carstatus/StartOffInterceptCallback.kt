/*
 * Dialog callback whose right button calls startOff on the shared OnlineStateBusinessService. No
 * other button callbacks are overridden here.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

class StartOffInterceptCallback : DialogServiceProvider.DialogCallbackAdapter<Any>() {

    override fun onRightButtonClick(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.get().startOff()
    }
}
