/*
 * Builds one plain-text send intent limited to the package in WECHAT_PACKAGE, starts it from the
 * page's activity, and tells the page whether it opened.
 */
package com.didi.sdk.foundation.hybrid.module

import android.content.ActivityNotFoundException
import android.content.Intent
import bridge.JsCallback
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import org.json.JSONObject

/** Shares a page's title, text and link to WeChat. */
class ShareModule(private val container: HybridContainer) {

    /**
     * Hands the text to WeChat's share screen; the callback gets {"errno":0} when WeChat opened,
     * {"errno":1} when it is not installed or the page is gone.
     */
    fun shareToWechat(params: JSONObject, callback: JsCallback?) {
        // Keeps the non-empty fields in title, content, url order, joined by newlines: title "Hi",
        // empty content and url "u" give "Hi\nu".
        val text = listOf("title", "content", "url").map { params.optString(it) }.filter { it.isNotEmpty() }
            .joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WECHAT_PACKAGE)
            .putExtra(Intent.EXTRA_TEXT, text)
        val activity = container.activity
        // A missing activity short-circuits to false without starting anything; only
        // ActivityNotFoundException, thrown when that package has no matching screen, is turned
        // into errno 1.
        val opened = activity != null && try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
        callback?.onCallBack(JSONObject().put("errno", if (opened) 0 else 1))
    }

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }
}
