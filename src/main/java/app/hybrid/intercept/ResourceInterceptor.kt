/*
 * Web client that answers GET requests for URLs the offline settings accept, first from
 * loadFromCache and then from the configured offline interceptors, falling back to the base
 * client's default handling otherwise. Each URL that reaches a decision is recorded in
 * FusionRuntimeInfo as an offline load or an unintercepted load. Any Throwable raised while
 * handling is printed, and the request then gets the default handling.
 */
package app.hybrid.intercept

import android.content.Context
import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import bb.BaseWebClient as WebViewClient2
import log.LogUtils
import com.didi.onehybrid.business.function.cache.resourceintercept.InterceptChain
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import db.InterceptRequestWrapper
import lb.OfflineSettings as HybridContext
import ra.WebView2

class ResourceInterceptor(
    private val context: HybridContext,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : WebViewClient2() {

    private val TAG = "ResourceCacheItem"

    override fun shouldInterceptRequest(
        view: WebView2?,
        request: WebResourceRequest2?
    ): WebResourceResponse2? {
        LogUtils.log(
            TAG,
            "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}"
        )

        try {
            val url = request?.url?.toString()
            // Uppercasing lets a lowercase "get" pass; a null request or method fails the test and
            // goes to the unintercepted recording below.
            val method = request?.method?.uppercase()
            if ("GET" == method && context.shouldHandleUrl(view, url)) {
                // The request cannot be null here, because the method it supplied matched "GET".
                val headers = request!!.headers
                url?.let {
                    var webResourceResponse: WebResourceResponse2? =
                        loadFromCache(it, headers, view?.activity)
                    if (webResourceResponse == null) {
                        // A null or empty list leaves the response null, so the URL is recorded as
                        // unintercepted.
                        val interceptors = context.getOfflineInterceptors()
                        if (!interceptors.isNullOrEmpty()) {
                            // The last interceptor that returns a response wins
                            for (interceptor in interceptors) {
                                // Every interceptor still runs after one has responded, each through
                                // a chain that ends after it.
                                val response = interceptor.intercept2(
                                    InterceptChain(emptyList(), 0, InterceptRequestWrapper(request))
                                )
                                if (response != null) {
                                    webResourceResponse = response
                                }
                            }
                        }
                    }
                    if (webResourceResponse != null) {
                        fusionRuntimeInfo.recordOfflineLoad(it)
                    } else {
                        fusionRuntimeInfo.recordUninterceptedLoad(it)
                    }
                    // A miss is recorded once, above; the default handling answers it.
                    return webResourceResponse ?: super.shouldInterceptRequest(view, request)
                }
            }
            // Reached for non-GET methods and for URLs that shouldHandleUrl rejects; a null URL
            // records nothing.
            url?.let {
                fusionRuntimeInfo.recordUninterceptedLoad(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached after the unintercepted recording or after a caught Throwable.
        return super.shouldInterceptRequest(view, request)
    }

    private fun loadFromCache(
        url: String?,
        headers: Map<String, String>?,
        context: Context?
    ): WebResourceResponse2? {
        return null
    }

    companion object {
        private var EXCEPTION_COUNT = 0
    }
}
