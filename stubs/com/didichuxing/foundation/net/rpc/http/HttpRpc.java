// Stand-in for the outside RPC foundation SDK (com.didichuxing.foundation.net.rpc.http.HttpRpc):
// one HTTP call of the HTTP RPC client, run at once or in the background with a callback.
package com.didichuxing.foundation.net.rpc.http;

import java.io.IOException;

public class HttpRpc {

    private final HttpRpcRequest request;
    private final okhttp3.Call call;

    HttpRpc(HttpRpcRequest request, okhttp3.Call call) {
        this.request = request;
        this.call = call;
    }

    public HttpRpcRequest getRequest() {
        return request;
    }

    public HttpRpcResponse execute() throws IOException {
        return new HttpRpcResponse(call.execute());
    }

    /** Runs the call on the client's threads and reports to the callback there. */
    public HttpRpc enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                callback.onSuccess(new HttpRpcResponse(response));
            }
        });
        return this;
    }

    public void cancel() {
        call.cancel();
    }

    /** The call's callback. */
    public interface Callback {
        void onSuccess(HttpRpcResponse response);

        void onFailure(HttpRpcRequest request, IOException e);
    }
}
