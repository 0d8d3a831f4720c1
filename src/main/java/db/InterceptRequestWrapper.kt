/*
 * URL, method and headers are read from the wrapped request on each access, and the cache key is
 * derived from the URL.
 */
package db

import android.net.Uri
import app.hybrid2.WebResourceRequest2

/** The request an interceptor chain works on; key identifies the resource for the caches ("" without a URL). */
class InterceptRequestWrapper(val request: WebResourceRequest2) {
    val url: Uri? get() = request.url

    val method: String? get() = request.method

    val headers: Map<String, String>? get() = request.requestHeaders ?: request.headers

    /** cacheHit and costTime, set by the interceptor that answers. */
    var timing: RequestTiming? = RequestTiming()

    /**
     * The fragment is dropped, so page#a and page#b give the same key.
     */
    val key: String get() = url?.buildUpon()?.fragment(null)?.build()?.toString().orEmpty()
}
