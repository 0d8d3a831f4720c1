package app.hybrid.resource

import db.InterceptResponse

/** Collects the parts of an intercepted response; build() makes the InterceptResponse. */
class ResponseBuilder {
    var encoding: String? = null
    var mimeType: String? = null
    var body: ByteArray? = null
    var headers: Map<String, String>? = null
    private var statusCode = 200

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    fun build(): InterceptResponse {
        val response = InterceptResponse(mimeType, encoding, body)
        response.setStatusCodeAndReasonPhrase(statusCode, "OK")
        response.setResponseHeaders(headers)
        return response
    }
}
