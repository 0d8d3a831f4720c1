/*
 * Gives web view clients do-nothing defaults to override: request interception answers null and
 * page-finish events are ignored.
 */
package bb

import app.hybrid2.WebResourceRequest2
import app.hybrid2.WebResourceResponse2
import ra.WebView2

/** The base of the web view's clients: no interception, nothing on page finish. */
open class BaseWebClient {
    open fun shouldInterceptRequest(webView: WebView2?, request: WebResourceRequest2?): WebResourceResponse2? = null

    open fun onPageFinished(view: WebView2?, url: String?) {}
}
