// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http, obfuscated name):
// an HTTP response (status, message, headers and body) of the HTTP RPC client.
package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;
import java.io.InputStream;

public class ninetythreeutebaefb_2 {

    private final okhttp3.Response response;
    private final Body body;

    public ninetythreeutebaefb_2(okhttp3.Response response) {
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

    /** Obfuscated name of {@link #getReason()}. */
    public String ninetythreehhluqrj() {
        return getReason();
    }

    public String getHeader(String name) {
        return response.header(name);
    }

    /** Obfuscated name of {@link #getHeader(String)}. */
    public String ninetythreeadwoey(String name) {
        return getHeader(name);
    }

    public Body getEntity() {
        return body;
    }

    /** Obfuscated name of {@link #getEntity()}. */
    public Body ninetythreectfkpftd() {
        return getEntity();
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
