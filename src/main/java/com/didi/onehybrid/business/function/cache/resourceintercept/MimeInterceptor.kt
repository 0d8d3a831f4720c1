/*
 * Fetches a request synchronously with OkHttp when its URL maps to a known mime type, copying the
 * request's headers onto the call. A successful reply's body becomes a type-2 response; every
 * other path proceeds down the chain.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.hybrid.intercept.Interceptor2
import bc.LogUtil
import db.InterceptResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import zb.MimeUtil

/**
 * The last step of the cache chain: loads a resource of a known mime type over the network and
 * answers with its bytes (type 2); unknown types, failures and non-2xx replies give null, so the
 * web view loads the resource itself.
 */
class MimeInterceptor(private val client: OkHttpClient = defaultClient) : Interceptor2 {
    override fun intercept2(chain: Interceptor2.Chain): InterceptResponse? {
        val request = chain.request()
        // A request with no URL, or whose URL gives no mime type, goes on to the next interceptor
        // untouched.
        val url = request.url?.toString() ?: return chain.proceed(request)
        val mimeType = MimeUtil.getMimeType(url) ?: return chain.proceed(request)
        return try {
            val builder = Request.Builder().url(url).get()
            request.headers?.forEach { (k, v) -> builder.header(k, v) }
            // use closes the response, body included, on every path, the early returns among them.
            client.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) return chain.proceed(request)
                val body = response.body()?.bytes() ?: return chain.proceed(request)
                InterceptResponse(mimeType, "utf-8", body, InterceptResponse.TYPE_NETWORK)
            }
        } catch (e: Exception) {
            LogUtil.info("MimeInterceptor", "load $url failed: ${e.message}")
            chain.proceed(request)
        }
    }

    companion object {
        /**
         * A single client, built on first use and only when no client is passed to the
         * constructor.
         */
        private val defaultClient by lazy { OkHttpClient() }
    }
}
