/*
 * A singleton that holds the online flag. startOff sets it to true, and endOff sets it to false
 * while ignoring its params. setOnline tells each listener only when the value actually changes,
 * and isOnline and getStateSync read the same field. It also shows an intercept dialog built from
 * an InterceptParam, whose buttons open their url and report back through the param's callback.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.view.dialog.KfDialog
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the driver's online state and tells listeners when it changes. */
class OnlineStateBusinessService private constructor() : OnlineStateBusinessServiceProvider {
    fun interface OnlineStateListener {
        fun onOnlineStateChanged(online: Boolean)
    }

    @Volatile
    private var online = false
    /**
     * Copy-on-write, so a listener may add or remove itself during a notify without breaking the
     * loop; addIfAbsent keeps a listener from being called twice.
     */
    private val listeners = CopyOnWriteArrayList<OnlineStateListener>()

    fun addListener(listener: OnlineStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: OnlineStateListener) {
        listeners.remove(listener)
    }

    override fun isOnline(): Boolean = online

    override fun getStateSync(): Boolean = online

    override fun startOff() = setOnline(true)

    override fun endOff(params: OnlineStateBusinessServiceProvider.EndOffParams) = setOnline(false)

    /**
     * Shows the intercept dialog of the param's model on the top activity: confirm is the first
     * button, cancel the second; a click opens the button's page (if any), tells the callback and
     * closes the dialog. False when there is nothing to show or no activity to show it on.
     */
    fun showInterceptDialog(param: InterceptParam): Boolean {
        val model = param.model ?: return false
        val data = model.getCurrentData() ?: return false
        val activity = ActivityStackManager.getInstance().getTopActivity() ?: return false
        // A null button list counts as empty, so the dialog still shows, with no button texts set.
        val buttons = data.buttons.orEmpty()
        val dialog = KfDialog(activity).setTitleText(data.title).setMessage(data.content)
        buttons.getOrNull(0)?.let { dialog.setConfirmText(it.text) }
        buttons.getOrNull(1)?.let { dialog.setCancelText(it.text) }
        fun click(index: Int) {
            val button = buttons.getOrNull(index)
            if (button != null) {
                // The page opens before the callback hears the code and url.
                if (!button.url.isNullOrEmpty()) WebNavigator.getInstance().openUrl(activity, button.url)
                param.callback?.onAction(model, button.code, button.url)
            }
            // The dialog closes on every click, even when that index has no button.
            dialog.dismiss()
        }
        dialog.setButtonClickListener(object : KfDialog.ButtonClickListener {
            override fun confirm() = click(0)

            override fun cancel() = click(1)
        })
        dialog.show()
        return true
    }

    private fun setOnline(value: Boolean) {
        // Nothing happens when the value is unchanged, so calling startOff twice notifies only
        // once.
        if (online == value) return
        online = value
        listeners.forEach { it.onOnlineStateChanged(value) }
    }

    companion object {
        private val instance = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance(): OnlineStateBusinessService = instance

        @JvmStatic
        fun get(): OnlineStateBusinessService = instance
    }
}
