/*
 * Interceptors set the fields, and build copies them into a new InterceptResponse. The headers are
 * applied after construction, through setResponseHeaders.
 */
package app.hybrid.resource

import db.InterceptResponse

/**
 * Collects the parts of an intercepted response; build() makes the InterceptResponse. Its status code
 * is the one the interceptor chain reads: where the answer came from (InterceptResponse.type, e.g. 1
 * for the offline bundle); the HTTP status of the answer stays 200 OK.
 */
class ResponseBuilder {
    var encoding: String? = null
    var mimeType: String? = null
    var body: ByteArray? = null
    var headers: Map<String, String>? = null
    /**
     * Unless setStatusCode is called, the built response is marked as coming from the network.
     */
    private var statusCode = InterceptResponse.TYPE_NETWORK

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    fun build(): InterceptResponse {
        val response = InterceptResponse(mimeType, encoding, body, statusCode)
        response.setResponseHeaders(headers)
        return response
    }
}
