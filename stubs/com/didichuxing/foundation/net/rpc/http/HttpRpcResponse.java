// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http.HttpRpcResponse):
// an HTTP response (status, message, headers and body) of the HTTP RPC client.
package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;
import java.io.InputStream;

public class HttpRpcResponse {

    private final okhttp3.Response response;
    private final Body body;

    public HttpRpcResponse(okhttp3.Response response) {
        this.response = response;
        this.body = new Body(response.body());
    }

    public int getStatus() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /** The status message. */
    public String getReason() {
        return response.message();
    }

    public String getHeader(String name) {
        return response.header(name);
    }

    public Body getEntity() {
        return body;
    }

    public void close() {
        response.close();
    }

    /** The response body. */
    public static class Body {
        private final okhttp3.ResponseBody body;

        Body(okhttp3.ResponseBody body) {
            this.body = body;
        }

        /** The length the server gave, or -1 when unknown. */
        public long getContentLength() throws IOException {
            return body == null ? -1 : body.contentLength();
        }

        public InputStream getContent() throws IOException {
            if (body == null) {
                throw new IOException("no body");
            }
            return body.byteStream();
        }
    }
}
