/*
 * Describes a client certificate request (host, port, principals and key types) and the three ways
 * to answer it: cancel, ignore, or proceed with a key and certificates.
 */
package app.hybrid2

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Also a ValueProvider, so every handler must provide getValue.
 */
interface ClientCertRequestHandler: ValueProvider {

    fun getHost(): String?

    fun getPort(): Int

    fun getPrincipals(): Array<Principal?>?

    fun getKeyTypes(): Array<String?>?

    fun cancel()

    fun ignore()

    fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?)

}
