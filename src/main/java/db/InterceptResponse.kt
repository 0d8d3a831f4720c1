/*
 * Implements WebResourceResponse2 over fields held in memory. Its setters replace the MIME type,
 * encoding, status and headers, and the body is kept as a byte array. The getter of the body
 * property is named getDataBytes so that it does not clash with getData(), which returns a stream.
 */
package db

import app.hybrid2.WebResourceResponse2
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * A response made by an interceptor. It keeps its body as bytes, so it can be served again (from a
 * cache) and its size is known; getData() gives a new stream over them each time.
 * type says where it came from: 1 offline bundle, 2 network, 3 disk cache, 4 not intercepted,
 * 5 memory (active) cache.
 */
class InterceptResponse(
    private var mimeType: String?,
    private var encoding: String?,
    bytes: ByteArray?,
    var type: Int = TYPE_NETWORK
) : WebResourceResponse2 {
    /** The body. */
    @get:JvmName("getDataBytes")
    var data: ByteArray? = bytes
        /**
         * Callers outside the class change the body only through setData.
         */
        private set

    /**
     * Stays 200 OK until setStatusCodeAndReasonPhrase replaces both values.
     */
    private var statusCode = 200
    private var reasonPhrase: String? = "OK"
    private var headers: Map<String, String>? = null

    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String?) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }

    /**
     * A null body gives a null stream; otherwise each call starts at the first byte, whatever
     * earlier streams have read.
     */
    override fun getData(): InputStream? = data?.let { ByteArrayInputStream(it) }

    override fun getStatusCode(): Int = statusCode

    override fun setEncoding(encoding: String?) {
        this.encoding = encoding
    }

    override fun getMimeType(): String? = mimeType

    override fun getValue(): Any? = null

    override fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    override fun setData(stream: InputStream?) {
        // Reads the stream to its end and closes it; a null stream clears the body.
        data = stream?.use { it.readBytes() }
    }

    override fun getReasonPhrase(): String? = reasonPhrase

    override fun getResponseHeaders(): Map<String, String>? = headers

    override fun setResponseHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    override fun getEncoding(): String? = encoding

    companion object {
        const val TYPE_OFFLINE = 1
        const val TYPE_NETWORK = 2
        const val TYPE_DISK_CACHE = 3
        const val TYPE_NONE = 4
        const val TYPE_ACTIVE_CACHE = 5
    }
}
