/*
 * Wraps a possibly null Android WebResourceResponse behind WebResourceResponse2, and each getter
 * and setter maps to the matching property of that response. Setters change the wrapped response
 * in place, so the object returned by getValue shows every edit. When no response is wrapped,
 * setters do nothing and getters return null.
 */
package hybrid.webview

import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import app.hybrid2.WebResourceResponse2
import java.io.InputStream

class WebResourceResponseAdapter(private val origin: WebResourceResponse?) : WebResourceResponse2 {

    @RequiresApi(21)
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        origin?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return origin?.data
    }

    @RequiresApi(21)
    override fun getStatusCode(): Int {
        // Like getPort in the client certificate adapter, a missing response gives -1 rather than
        // null, because the return type is a plain Int.
        return origin?.statusCode ?: -1
    }

    override fun setEncoding(encoding: String?) {
        origin?.encoding = encoding
    }

    override fun getEncoding(): String? {
        return origin?.encoding
    }

    override fun getValue(): Any? {
        return origin
    }

    override fun setMimeType(mimeType: String?) {
        origin?.mimeType = mimeType
    }

    override fun setData(data: InputStream?) {
        origin?.data = data
    }

    override fun getMimeType(): String? {
        return origin?.mimeType
    }

    @RequiresApi(21)
    override fun getReasonPhrase(): String? {
        return origin?.reasonPhrase
    }

    @RequiresApi(21)
    override fun getResponseHeaders(): MutableMap<String, String>? {
        return origin?.responseHeaders
    }

    @RequiresApi(21)
    override fun setResponseHeaders(headers: MutableMap<String, String>?) {
        origin?.responseHeaders = headers
    }
}
