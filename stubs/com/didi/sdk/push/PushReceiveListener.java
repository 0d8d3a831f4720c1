// Stand-in for the outside long-connection push SDK (com.didi.sdk.push.PushReceiveListener): told each message
// pushed for its key.
package com.didi.sdk.push;

public interface PushReceiveListener<T> {

    void onReceive(T response);
}
