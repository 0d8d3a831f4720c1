// Stand-in for the outside long-connection push SDK's client (com.didi.sdk.push.PushClient): holds the connection
// options (token) and the listeners registered by key, and hands each message given to dispatch to the
// listeners of its type's key; no connection is opened here.
package com.didi.sdk.push;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushClient {

    private static final PushClient CLIENT = new PushClient();

    public final Option option = new Option();
    private final Map<Long, List<PushReceiveListener<ByteArrayPushResponse>>> listeners = new ConcurrentHashMap<>();

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public void registerPushReceiveListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        listeners.computeIfAbsent(key.generateKey(), k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterPushReceiveListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        List<PushReceiveListener<ByteArrayPushResponse>> list = listeners.get(key.generateKey());
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Delivers a message of a type to its listeners; the number reached. */
    public int dispatch(int msgType, byte[] data) {
        List<PushReceiveListener<ByteArrayPushResponse>> list =
                listeners.get(PushKey.Creator.createPushMsgKey(msgType).generateKey());
        if (list == null) {
            return 0;
        }
        ByteArrayPushResponse response = new ByteArrayPushResponse(msgType, data);
        for (PushReceiveListener<ByteArrayPushResponse> listener : list) {
            listener.onReceive(response);
        }
        return list.size();
    }

    /** The connection options. */
    public static class Option {
        public volatile String token;
    }
}
