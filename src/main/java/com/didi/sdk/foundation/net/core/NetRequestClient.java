/*
 * request() builds an OkHttp Request tagged with a fresh object, enqueues it, and routes every
 * outcome into the CommonRequestCallback. A bad url, an IO failure or a non-2xx status goes to
 * onFailure, and a 2xx body goes to onSuccess. cancel() finds calls by that tag in the dispatcher,
 * and a cancelled call reports nothing. Every client shares the two interceptor singletons.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import teemo.nat64.Ipv6Mapper;

/**
 * Sends requests over OkHttp: GET with the params in the query, POST with them as a form body.
 * request() returns the call's tag, which cancel() takes. Host names are looked up through the resolver set on
 * Ipv6Mapper, or the system's while none is set.
 */
public class NetRequestClient {
    protected final Context context;
    protected final OkHttpClient client;

    public NetRequestClient(Context context) {
        this.context = context;
        // Each timeout bounds one phase, not the whole call. Interceptors run in the order added,
        // so the logger sees the request already carrying the background header.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(BackgroundNetInterceptor.INSTANCE)
                .addInterceptor(NetRequestLogInterceptor.INSTANCE)
                .dns(hostname -> {
                    // Read on every lookup, so a resolver set later applies to the next connection
                    // without a new client.
                    Dns resolver = Ipv6Mapper.INSTANCE.getResolver();
                    return (resolver != null ? resolver : Dns.SYSTEM).lookup(hostname);
                })
                .build();
    }

    /** The OkHttp client the requests go through. */
    public OkHttpClient getClient() {
        return client;
    }

    public Object request(NetRequestType type, final String url, Map<String, String> headers,
                          Map<String, Object> params, final CommonRequestCallback<?> callback) {
        // A new Object equals only itself, so cancel() with this tag reaches this call alone.
        final Object tag = new Object();
        Request request;
        try {
            request = buildRequest(type, url, headers, params, tag);
        } catch (IllegalArgumentException e) {
            // onFailure runs on the caller's thread before request() returns; the null returned is
            // ignored by cancel().
            callback.onFailure(url, CommonRequestCallback.ERRNO_NET, "bad url: " + url);
            return null;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call stopped by cancel() ends here with an IOException; it is dropped so that
                // a cancelled request reports nothing.
                if (!call.isCanceled()) {
                    callback.onFailure(url, CommonRequestCallback.ERRNO_NET, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, which releases the connection;
                // for a null body, closing is skipped.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // errno is the status itself, for example 404, with the reason phrase as
                        // errmsg.
                        callback.onFailure(url, response.code(), response.message());
                        return;
                    }
                    callback.onSuccess(url, body == null ? new byte[0] : body.bytes());
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        callback.onFailure(url, CommonRequestCallback.ERRNO_NET, String.valueOf(e.getMessage()));
                    }
                }
            }
        });
        return tag;
    }

    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        // Both lists are searched because a call sits in one or the other depending on whether the
        // dispatcher has started it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    static Request buildRequest(NetRequestType type, String url, Map<String, String> headers,
                                Map<String, Object> params, Object tag) {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (type == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            // builder.url(String) throws IllegalArgumentException for a url it can't parse, and
            // request() turns that into a failure.
            return builder.url(url).post(form.build()).build();
        }
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                httpUrl.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return builder.url(httpUrl.build()).get().build();
    }
}
