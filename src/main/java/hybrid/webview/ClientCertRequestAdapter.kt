/*
 * Wraps a possibly null Android ClientCertRequest so callers can use it through
 * ClientCertRequestHandler, forwarding each call to it. When no request is wrapped, cancel, ignore
 * and proceed do nothing, and the getters return null. getValue returns the wrapped request
 * itself, or null.
 */
package hybrid.webview

import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import app.hybrid2.ClientCertRequestHandler
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RequiresApi(21)
class ClientCertRequestAdapter(private val origin: ClientCertRequest?) : ClientCertRequestHandler {
    @RequiresApi(21)
    override fun cancel() {
        origin?.cancel()
    }

    @RequiresApi(21)
    override fun ignore() {
        origin?.ignore()
    }

    override fun getValue(): Any? {
        return origin
    }

    @RequiresApi(21)
    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        origin?.proceed(key, certificates)
    }

    override fun getKeyTypes(): Array<String?>? {
        return origin?.keyTypes
    }

    @RequiresApi(21)
    override fun getHost(): String? {
        return origin?.host
    }

    @RequiresApi(21)
    override fun getPrincipals(): Array<Principal?>? {
        return origin?.principals
    }

    @RequiresApi(21)
    override fun getPort(): Int {
        // The port is an Int, so it cannot be null; -1 is returned when no request is wrapped.
        return origin?.port ?: -1
    }
}
