/*
 * Implements WebResourceResponse2 by passing every getter and setter straight to the wrapped
 * response. The wrapper holds no state, so a value set through it reads back only as the delegate
 * stores it.
 */
package app.hybrid2

import java.io.InputStream

class WebResourceResponseWrapper(private val delegate: WebResourceResponse2) : WebResourceResponse2 {
    /**
     * Status code and reason phrase are set together in one call; there is no separate setter for
     * either.
     */
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        delegate.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getValue(): Any? {
        return delegate.getValue()
    }

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    /**
     * The stream goes to the delegate as is; this wrapper neither reads nor closes it.
     */
    override fun setData(stream: InputStream?) {
        delegate.setData(stream)
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    /**
     * The map, or null, is passed on as given.
     */
    override fun setResponseHeaders(headers: Map<String, String>?) {
        delegate.setResponseHeaders(headers)
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }
}
