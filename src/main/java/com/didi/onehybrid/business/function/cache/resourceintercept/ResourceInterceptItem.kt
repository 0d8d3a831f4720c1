/*
 * Handles WebView resource requests by building an interceptor list for each request from the
 * offline settings and running it through an InterceptChain that starts at index 0. Only GET
 * requests are intercepted; other methods, thrown errors and a null chain result fall back to the
 * base client. After the chain returns, the response type feeds preload statistics in PreloadTask2
 * and a load record in FusionRuntimeInfo, and the elapsed time is added to the request stats. When
 * a page finishes, a script is injected that reports when the page first looks visible.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.text.TextUtils
import bb.BaseWebClient
import bc.LogUtil
import com.didi.onehybrid.business.preload.H5ResItem
import com.didi.onehybrid.business.preload.PreloadTask2
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import db.InterceptRequestWrapper
import lb.OfflineSettings
import ra.WebView2
import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import zb.MimeUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class ResourceInterceptItem(
    private val settingSupervisor: OfflineSettings,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : BaseWebClient() {

    private val tag = "ResourceInterceptItem"

    /**
     * check whether the mimeType is a cache mimeType
     */
    private fun isCacheMimeType(mimeType: String?): Boolean {
        LogUtil.info(tag, "request url mimeType is $mimeType")
        return settingSupervisor.isCacheMimeType(mimeType)
    }


    override fun shouldInterceptRequest(webView: WebView2?, request: WebResourceRequest2?): WebResourceResponse2? {

        val begin = System.currentTimeMillis()
        val url = request?.url?.toString()
        val method = request?.method ?: ""
        // Stays empty when the URL is null or MimeUtil finds no type, and an empty type is still
        // passed to isCacheMimeType.
        var mimeType = ""
        LogUtil.info(tag, "shouldInterceptRequest enter ... , method is $method ,url is $url")

        try {
            if (url != null) MimeUtil.getMimeType(url)?.let { mimeType = it }
            // only support intercept get request
            if (!method.equals("GET", ignoreCase = true)) {
                LogUtil.info(tag, "can not intercept request ,because this request is not GET ... ")
                return super.shouldInterceptRequest(webView, request)
            }

            // The list is copied so that this request's additions leave the settings' list
            // untouched. Order here is the order the chain runs them, so the offline interceptor
            // and the cache interceptors run after the configured ones.
            val offlineInterceptors = settingSupervisor.getOfflineInterceptors().toMutableList()

            if (settingSupervisor.isOfflineOpen()) {
                settingSupervisor.getOfflineInterceptor()?.let { offlineInterceptors.add(it) }
            }
            // add cache interceptors when the url is handled and its mimeType can be cached
            if (settingSupervisor.shouldHandleUrl(webView, url) && isCacheMimeType(mimeType)) {
                offlineInterceptors.add(DownloadListener())
                offlineInterceptors.add(MimeInterceptor())
            }

            // The request is non-null here, because a null request gives an empty method and the
            // GET check would already have returned.
            val wrappedRequest = InterceptRequestWrapper(request!!)
            val interceptChain = InterceptChain(offlineInterceptors, 0, wrappedRequest)
            val response = interceptChain.proceed(wrappedRequest)

            // Statistics errors are caught separately, so they never stop the response from being
            // returned.
            try {
                if (PreloadTask2.isEnabled() && !TextUtils.isEmpty(url) && response != null) {
                    val taskKey = PreloadTask2.getTaskKey(fusionRuntimeInfo.getAppInfo().app_id)
                    // Once the task is preloaded, responses of type 3 or 2 count as hits. Before
                    // that, type 2 responses are queued under the task key with their byte size,
                    // which is 0 when data is null.
                    if (PreloadTask2.isPreloaded(taskKey)) {
                        if (response.type == 3 || response.type == 2) {
                            PreloadTask2.recordHit(taskKey, url!!, response.data?.size ?: 0, response.type)
                        }
                    } else {
                        if (response.type == 2) {
                            PreloadTask2.preloadQueues().getOrPut(taskKey) { ConcurrentLinkedQueue<H5ResItem>() }?.add(
                                H5ResItem(
                                    url,
                                    response.data?.size ?: 0
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtil.info(
                    "[PreLoadBackground]",
                    "add stat err: " + e.message
                )
            }

            // A null response is recorded as type 4.
            fusionRuntimeInfo.recordLoad(url, response?.type ?: 4)
            request.stats?.addDuration(System.currentTimeMillis() - begin)
            return response ?: super.shouldInterceptRequest(webView, request)
        } catch (e: Throwable) {
            LogUtil.info(tag, "intercept request error:**************************" + e.message + " ")
            e.printStackTrace()
        }
        request?.stats?.addDuration(System.currentTimeMillis() - begin)
        return super.shouldInterceptRequest(webView, request)
    }

    /**
     * Returns the existing value when one is present. Otherwise it creates one and stores it with
     * putIfAbsent, so racing callers all get whichever value was stored first, although the
     * factory may run more than once.
     */
    private fun <K, V : Any> ConcurrentHashMap<K, V>.getOrPut(key: K, factory: () -> V): V {
        // fast path
        this[key]?.let { return it }

        // slow path
        val new = factory()
        val existing = putIfAbsent(key, new)
        return existing ?: new
    }

    override fun onPageFinished(view: WebView2?, url: String?) {
        super.onPageFinished(view, url)

        if (TextUtils.isEmpty(url)) return
        if (view == null) return
        // The script is injected only when PreloadTask2 is enabled and reports the URL as neither
        // preloaded nor injected. The script guards itself with a window flag, so running it again
        // does nothing. It calls PreLoadRateEvent.onLoad at most once: with reason 'mutation' 80
        // ms after the DOM first looks non-empty, or with 'timeout' after 3000 ms.
        if (PreloadTask2.isEnabled() && !PreloadTask2.isPreloaded(url!!) && !PreloadTask2.isInjected(url)) {
            LogUtil.info("[PreLoadBackground]", "onPageFinished for $url")

            // 安全注入（捕获失败、防注入多次）
            val js = """(function(url) {
 try {
   if (window.__android_final_visible_injected_debug__) {
     return;
   }
   window.__android_final_visible_injected_debug__ = true;
   function safeNotify(reason) {
     try {
       if (window.__android_final_visible_notified_debug__) return;
       window.__android_final_visible_notified_debug__ = true;
       try { if (window.PreLoadRateEvent && PreLoadRateEvent.onLoad) PreLoadRateEvent.onLoad(reason || 'none', url || ''); } catch(e) {  }
     } catch(e) {
     } finally {
       try { if (mo) mo.disconnect(); } catch(e){}
       try { clearTimeout(timeoutId); } catch(e){}
     }
   }
   function looksLikeVisible() {
     try {
       if (document.body && document.body.children.length > 0) return true;
       if (document.documentElement && (document.documentElement.textContent || '').trim().length > 20) return true;
       if (document.body && document.body.getBoundingClientRect) {
         var r = document.body.getBoundingClientRect();
         if ((r.width && r.width>2) || (r.height && r.height>2)) return true;
       }
     } catch(e){}
     return false;
   }
   var mo;
   try {
     mo = new MutationObserver(function(mutations) {
       try {
         if (looksLikeVisible()) {
           setTimeout(function() { safeNotify('mutation'); }, 80);
         }
       } catch(e){  }
     });
     mo.observe(document.documentElement || document, { childList: true, subtree: true });
   } catch(e) {  }
   // ultimate timeout fallback
   var timeoutId = setTimeout(function() {
     safeNotify('timeout');
   }, 3000);
 } catch(err) {  }
})("$url");""".trimIndent()

            view.evaluateJavascript(js, null)
        }
    }
}
