/*
 * Replaces the shared NetRequestManager client during tests. install swaps this object into the
 * manager's requestClient field and keeps the previous client, and uninstall puts that client
 * back. Each request is appended to urls, types and params in call order. It is then answered on
 * the calling thread, before request returns, from the answers queue.
 */
package com.didi.sdk.foundation.push;

import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** A net client for tests: records each request and answers with the next queued body (none: a transport failure). */
public class FakeNetClient extends NetRequestClient {
    public final List<String> urls = new ArrayList<>();
    public final List<Map<String, Object>> params = new ArrayList<>();
    public final List<NetRequestType> types = new ArrayList<>();
    public final ArrayDeque<String> answers = new ArrayDeque<>();
    /**
     * Holds the client that was in place before install. uninstall writes it back, so install must
     * come before uninstall or the manager's client is set to null.
     */
    private NetRequestClient real;

    public FakeNetClient() {
        super(RuntimeEnvironment.getApplication());
    }

    public FakeNetClient install() {
        real = NetRequestManager.getInstance().requestClient;
        NetRequestManager.getInstance().requestClient = this;
        return this;
    }

    public void uninstall() {
        NetRequestManager.getInstance().requestClient = real;
    }

    @Override
    public Object request(NetRequestType type, String url, Map<String, String> headers,
                          Map<String, Object> params, CommonRequestCallback<?> callback) {
        urls.add(url);
        types.add(type);
        this.params.add(params);
        // poll returns null once the queue is empty, so every request past the queued bodies fails
        // with ERRNO_NET. A queued body is delivered as its UTF-8 bytes.
        String body = answers.poll();
        if (body == null) callback.onFailure(url, CommonRequestCallback.ERRNO_NET, "down");
        else callback.onSuccess(url, body.getBytes(StandardCharsets.UTF_8));
        // The returned Object is new on each call and carries nothing. The callback has already
        // run by the time it is returned.
        return new Object();
    }
}
