/*
 * Feeds fake requests and canned interceptors through InterceptChain and ResourceInterceptItem to
 * see what each layer adds. ActiveCacheInterceptor keeps the response it got under the request URL
 * and serves that same object again with type 5. ResourceInterceptItem answers from the settings'
 * interceptor list, records each load in FusionRuntimeInfo and queues one preload entry under the
 * app's task key. onPageFinished evaluates a script holding the page URL only the first time that
 * URL finishes. PreloadTask2 is static state and is enabled before the item is used; the last test
 * reads MethodRegistry's table of exported names.
 */
package com.didi.onehybrid

import android.net.Uri
import app.hybrid.intercept.Interceptor2
import app.hybrid2.RequestStats
import app.hybrid2.WebResourceRequest2
import app.hybridcore.RequestBody
import bridge.BridgeExport
import bridge.MethodRegistry
import com.didi.onehybrid.business.function.cache.resourceintercept.ActiveCacheInterceptor
import com.didi.onehybrid.business.function.cache.resourceintercept.InterceptChain
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptItem
import com.didi.onehybrid.business.preload.PreloadTask2
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import db.InterceptRequestWrapper
import db.InterceptResponse
import lb.OfflineSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ra.WebView2

/** H5 resource interception: the active cache, the interceptor chain with preload stats, the bridge method table. */
@RunWith(RobolectricTestRunner::class)
class HybridInterceptTest {
    /**
     * Only the method, URL and stats vary; a null url gives a null Uri, which the cache test uses
     * as a request with nothing to key on.
     */
    private class Request(private val url: String?, private val method: String = "GET") : WebResourceRequest2 {
        /**
         * Held as a field so a test can read the duration that interception writes into it.
         */
        val requestStats = RequestStats()
        override fun getMethod() = method
        override fun getUrl(): Uri? = url?.let { Uri.parse(it) }
        override fun isForMainFrame() = false
        override fun getRequestBody(): RequestBody? = null
        override fun isRedirect() = false
        override fun getValue(): Any? = null
        override fun getRequestHeaders(): Map<String, String>? = null
        override fun hasGesture() = false
        override fun getReferrer(): String? = null
        override fun getHeaders(): Map<String, String>? = null
        override fun getStats() = requestStats
    }

    /** Answers every request with a response of the given type, counting the calls. */
    private class Answer(private val type: Int) : Interceptor2 {
        /**
         * A count that stays put shows that an earlier interceptor answered and the chain never
         * got here.
         */
        var calls = 0
        override fun intercept2(chain: Interceptor2.Chain): InterceptResponse {
            calls++
            return InterceptResponse("text/html", "utf-8", ByteArray(3), type)
        }
    }

    /**
     * Only the interceptor list is live; every other answer is off, null or false.
     */
    private fun settings(interceptors: List<Interceptor2>) = object : OfflineSettings {
        override fun isCacheMimeType(mimeType: String?) = false
        override fun getOfflineInterceptors() = interceptors
        override fun isOfflineOpen() = false
        override fun getOfflineInterceptor(): Interceptor2? = null
        override fun shouldHandleUrl(view: WebView2?, url: String?) = false
    }

    @Test
    fun activeCacheServesSecondCallAsType5() {
        // Type 2 marks the real answer and 5 a cache hit, so the type shows which layer replied.
        val answer = Answer(2)
        val interceptors = listOf(ActiveCacheInterceptor(), answer)
        val request = InterceptRequestWrapper(Request("http://h/k.js"))
        // Each proceed starts a fresh chain at index 0, so a second call that stops at the cache
        // shows the cached entry lives in the shared ActiveCacheInterceptor instance, not in the
        // chain.
        val first = InterceptChain(interceptors, 0, request).proceed(request)
        val second = InterceptChain(interceptors, 0, request).proceed(request)
        assertEquals(1, answer.calls)
        // The hit hands back the object stored on the first call with its type set to 5, which is
        // why first and second are the same reference.
        assertSame(first, second)
        assertEquals(5, second!!.type)
        // With a null URL there is no key, so both calls reach Answer: 1 earlier call plus 2 gives
        // 3.
        val noKey = InterceptRequestWrapper(Request(null))
        InterceptChain(interceptors, 0, noKey).proceed(noKey)
        InterceptChain(interceptors, 0, noKey).proceed(noKey)
        assertEquals(3, answer.calls)
    }

    @Test
    fun getIsInterceptedAndRecorded() {
        val info = FusionRuntimeInfo(FusionRuntimeInfo.AppInfo("app1"))
        val item = ResourceInterceptItem(settings(listOf(Answer(2))), info)
        // The enabled flag and the queues are static, so preload must be switched on before the
        // item intercepts.
        PreloadTask2.setEnabled(true)
        val request = Request("http://h/a.css")
        // A null WebView is accepted; the response is the Answer from the settings list, type 2.
        val response = item.shouldInterceptRequest(null, request) as InterceptResponse
        assertEquals(2, response.type)
        assertEquals(FusionRuntimeInfo.LoadRecord("http://h/a.css", 2), info.getLoadRecords().single())
        // The queue map is keyed by getTaskKey of the id given to AppInfo, so the key has to be
        // built the same way to find the entry.
        val queued = PreloadTask2.preloadQueues()[PreloadTask2.getTaskKey("app1")]!!
        assertEquals(3, queued.single().size)
        assertTrue(request.requestStats.duration >= 0)
        // A POST to the same URL is not intercepted and comes back null.
        assertNull(item.shouldInterceptRequest(null, Request("http://h/a.css", "POST")))
    }

    @Test
    fun pageFinishInjectsVisibilityScriptOnce() {
        val view = WebView2(RuntimeEnvironment.getApplication())
        // An empty interceptor list is enough, since only the page-finish hook runs.
        val item = ResourceInterceptItem(settings(emptyList()), FusionRuntimeInfo())
        PreloadTask2.setEnabled(true)
        item.onPageFinished(view, "http://h/p")
        // The page URL is embedded in the script as a quoted string literal.
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("\"http://h/p\""))
        val again = WebView2(RuntimeEnvironment.getApplication())
        // A new view with the same URL gets no script, so the once-only guard is held by the item,
        // not the view.
        item.onPageFinished(again, "http://h/p")
        assertNull(shadowOf(again).lastEvaluatedJavascript)
    }

    class PayModule {
        @BridgeExport("selectedCoupon", "pickCoupon")
        fun selectedCoupon() {}
    }

    @Test
    fun bridgeMethodTable() {
        val registry = MethodRegistry("pay", setOf(PayModule::class.java))
        // The Kotlin method name is listed in getMethodNames yet findMethod misses it; only the
        // alias pickCoupon resolves, back to the selectedCoupon method.
        assertNull(registry.findMethod("selectedCoupon"))
        val names = registry.getMethodNames()
        // The names come back as an array read by length() and getString, collected into a set so
        // order does not matter.
        assertEquals(setOf("selectedCoupon", "pickCoupon"), (0 until names.length()).map { names.getString(it) }.toSet())
        assertEquals("selectedCoupon", registry.findMethod("pickCoupon")!!.name)
    }
}
