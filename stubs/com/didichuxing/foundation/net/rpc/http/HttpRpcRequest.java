// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http.HttpRpcRequest):
// an HTTP request (method, URL, headers, body), made with its builder HttpRpcRequest.Builder.
package com.didichuxing.foundation.net.rpc.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRpcRequest {

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final byte[] body;
    private final String contentType;
    private final Object tag;

    HttpRpcRequest(Builder builder) {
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
    public static class Builder {
        String method = "GET";
        String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body;
        String contentType;
        Object tag;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            this.method = "GET";
            this.body = null;
            return this;
        }

        public Builder post(String contentType, byte[] body) {
            this.method = "POST";
            this.contentType = contentType;
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public HttpRpcRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRpcRequest(this);
        }
    }
}
