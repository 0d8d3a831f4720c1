/*
 * Implements ClientCertRequestHandler by forwarding every call, getValue included, to the wrapped
 * delegate and returning its result unchanged. The wrapper keeps no state of its own, so answering
 * through it with cancel, ignore or proceed reaches the delegate directly.
 */
package app.hybrid2

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCertRequestHandlerWrapper(
    private val delegate: ClientCertRequestHandler,
    context: Context): ClientCertRequestHandler {
    
        override fun cancel() {
        delegate.cancel()
    }

    override fun ignore() {
        delegate.ignore()
    }

    override fun getValue(): Any? {
        return delegate.getValue()
    }

    /**
     * The key and certificate array are handed on exactly as given, nulls included, with no checks
     * in this wrapper.
     */
    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        delegate.proceed(key, certificates)
    }

    override fun getKeyTypes(): Array<String?>? {
        return delegate.getKeyTypes()
    }

    override fun getHost(): String? {
        return delegate.getHost()
    }

    override fun getPrincipals(): Array<Principal?>? {
        return delegate.getPrincipals()
    }

    override fun getPort(): Int {
        return delegate.getPort()
    }
}
