/*
 * Drives JsCallHandler.shareWeixinAppmsg through a HybridContainer that supplies a Robolectric
 * activity and WebView. It then inspects the started intent and the JavaScript evaluated on the
 * page.
 */
package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's WeChat share call: the share screen opens and the page's callback gets the result as JSON. */
@RunWith(RobolectricTestRunner::class)
class JsCallHandlerTest {

    @Test
    fun shareOpensWechatAndAnswersThePage() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val web = WebView(page).apply { loadUrl("https://page.example/share") }
        val handler = JsCallHandler(object : HybridContainer {
            override val webView = web
            override val activity = page
        })

        // A null payload is sent first. Only one activity is started in total, so this call opens
        // no share screen.
        handler.shareWeixinAppmsg(null, "cb")
        handler.shareWeixinAppmsg("{\"title\":\"t\",\"url\":\"https://page.example/a\"}", "cb")
        // The answer reaches the page asynchronously. The loop idles the main looper until some
        // JavaScript has been evaluated or five seconds have passed.
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(web).lastEvaluatedJavascript == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val share = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.`package`)
        // The title and the URL are joined by a newline into the single shared text.
        assertEquals("t\nhttps://page.example/a", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("javascript:cb({\"errno\":0});", shadowOf(web).lastEvaluatedJavascript)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
