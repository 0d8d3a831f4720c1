/*
 * Implements WebResourceRequest2 by forwarding each accessor to the wrapped request and returning
 * its value unchanged. Nothing is cached or altered, so null URLs, bodies or header maps come
 * straight from the delegate.
 */
package app.hybrid2

import android.net.Uri
import app.hybridcore.RequestBody

class WebResourceRequestWrapper(private val delegate: WebResourceRequest2) : WebResourceRequest2 {

    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun isForMainFrame(): Boolean {
        return delegate.isForMainFrame()
    }

    override fun getRequestBody(): RequestBody? {
        return delegate.getRequestBody()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }

    override fun getValue(): Any? {
        return delegate.getValue()
    }

    /**
     * This delegates to getRequestHeaders only, and getHeaders below delegates to getHeaders; the
     * wrapper does not merge or relate the two maps.
     */
    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }

    override fun getReferrer(): String? {
        return delegate.getReferrer()
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }
}
