/*
 * Defines the contract for intercepting web resource requests: the deprecated view-based intercept
 * answers null unless overridden, while intercept2 gets a Chain that exposes the current request
 * and can forward a request to proceed for a response.
 */
package app.hybrid.intercept

import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import db.InterceptRequestWrapper as InterceptRequest
import db.InterceptResponse
import ra.WebView2
import java.io.IOException

interface Interceptor2 {
    @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse", ReplaceWith("intercept(chain: Chain)"))
    fun intercept(view: WebView2?, resourceRequest: WebResourceRequest2?): WebResourceResponse2? {
        return null
    }

    @Throws(IOException::class)
    fun intercept2(chain: Chain): InterceptResponse?

    interface Chain {
        fun request(): InterceptRequest

        @Throws(Exception::class)
        fun proceed(request: InterceptRequest): InterceptResponse?
    }
}
