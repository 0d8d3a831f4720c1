// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http.HttpRpcClient):
// the HTTP RPC client, sends HttpRpcRequest requests over okhttp and cancels them by tag.
package com.didichuxing.foundation.net.rpc.http;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Map;

public class HttpRpcClient {

    private final OkHttpClient client;

    public HttpRpcClient(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public HttpRpc newRpc(HttpRpcRequest request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if ("GET".equals(request.getMethod())) {
            builder.get();
        } else {
            MediaType type = request.getContentType() == null ? null : MediaType.parse(request.getContentType());
            byte[] body = request.getBody() == null ? new byte[0] : request.getBody();
            builder.method(request.getMethod(), RequestBody.create(type, body));
        }
        if (request.getTag() != null) {
            builder.tag(request.getTag());
        }
        return new HttpRpc(request, client.newCall(builder.build()));
    }

    /** Cancels every queued or running call whose tag equals the given tag. */
    public void cancel(Object tag) {
        for (okhttp3.Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (okhttp3.Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
