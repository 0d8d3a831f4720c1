// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http, obfuscated name):
// an HTTP request (method, URL, headers, body), made with its builder ninetythreectfkpftd_2.
package com.didichuxing.foundation.net.rpc.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class ninetythreehhluqrj_2 {

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final byte[] body;
    private final String contentType;
    private final Object tag;

    ninetythreehhluqrj_2(ninetythreectfkpftd_2 builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
        this.contentType = builder.contentType;
        this.tag = builder.tag;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    /** The request builder. */
    public static class ninetythreectfkpftd_2 {
        String method = "GET";
        String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body;
        String contentType;
        Object tag;

        public ninetythreectfkpftd_2 setUrl(String url) {
            this.url = url;
            return this;
        }

        /** Obfuscated name of {@link #setUrl(String)}. */
        public ninetythreectfkpftd_2 ninetythreeygpkz(String url) {
            return setUrl(url);
        }

        public ninetythreectfkpftd_2 get() {
            this.method = "GET";
            this.body = null;
            return this;
        }

        public ninetythreectfkpftd_2 post(String contentType, byte[] body) {
            this.method = "POST";
            this.contentType = contentType;
            this.body = body;
            return this;
        }

        public ninetythreectfkpftd_2 addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public ninetythreectfkpftd_2 setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ninetythreehhluqrj_2 build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new ninetythreehhluqrj_2(this);
        }
    }
}
