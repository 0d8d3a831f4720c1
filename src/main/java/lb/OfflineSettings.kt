/*
 * Contract for the hybrid container's offline mode: an on switch, request interceptors, MIME types
 * worth caching, and which URLs it handles.
 */
package lb

import app.hybrid.intercept.Interceptor2
import ra.WebView2

/** The offline-package and cache settings of the hybrid container. */
interface OfflineSettings {
    fun isCacheMimeType(mimeType: String?): Boolean

    fun getOfflineInterceptors(): List<Interceptor2>

    fun isOfflineOpen(): Boolean

    fun getOfflineInterceptor(): Interceptor2?

    fun shouldHandleUrl(view: WebView2?, url: String?): Boolean
}
