package app.hybrid.intercept

import android.content.Context
import web.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import client.WebViewClient2
import log.LogUtil
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import hybrid.HybridContext
import webview.WebView2

class ResourceInterceptor(
    private val context: HybridContext,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : WebViewClient2() {

    private val TAG = "ResourceCacheItem"

    override fun shouldInterceptRequest(
        view: WebView2?,
        request: WebResourceRequest2?
    ): WebResourceResponse2? {
        LogUtil.debug(
            TAG,
            "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}"
        )

        // Any Throwable from the lookup is swallowed, so a failing interceptor falls back to the
        // default response instead of escaping the WebView callback.
        try {
            val url = request?.url?.toString()
            val method = request?.method?.uppercase()
            // Only GET requests that the context accepts are served locally. Other methods skip
            // straight to the default handling.
            if ("GET" == method && context.shouldHandleUrl(view, url)) {
                // This is non-null here because a null request gives a null method, which fails
                // the GET check.
                val headers = request!!.headers
                url?.let {
                    var webResourceResponse: WebResourceResponse2? =
                        loadFromCache(it, headers, view?.activity)
                    // Offline interceptors are consulted only when the cache returns nothing.
                    if (webResourceResponse == null) {
                        val interceptors = context.offlineInterceptors
                        if (!interceptors.isNullOrEmpty()) {
                            // The last interceptor that returns a response wins
                            for (interceptor in interceptors) {
                                // Every interceptor still runs after one has responded.
                                val response = interceptor.intercept(view, request)
                                if (response != null) {
                                    webResourceResponse = response
                                }
                            }
                        }
                    }
                    if (webResourceResponse != null) {
                        fusionRuntimeInfo.ninetythreectfkpftd(it)
                    } else {
                        fusionRuntimeInfo.ninetythreeadwoey(it)
                    }
                    if (webResourceResponse != null) {
                        return webResourceResponse
                    }
                }
            }
            url?.let {
                fusionRuntimeInfo.ninetythreeadwoey(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // This is reached for non-GET requests, URLs that are not handled, misses and exceptions.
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
