/*
 * Declares the contract for a push client: sending Wire messages, binary messages, raw bytes or a
 * string; starting, stopping and releasing the push connection; and registering data, connection,
 * request, response and offline listeners. The four typed send methods return a BigInteger, while
 * sendRaw returns nothing.
 */
package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import androidx.annotation.Keep;

import java.math.BigInteger;

@Keep
public interface PushClient2 {

    /**
     * Plain int constants that callers compare against; the interface gives them no meaning beyond
     * their values.
     */
    interface Code {
        int CODE_0 =0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4=4;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_35 = 35;
        int CODE_54 = 54;
        int CODE_111=111;
        int CODE_114=114;
        int CODE_202=202;
        int CODE_301=301;
        int CODE_303=303;
        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076=2076;
        int CODE_2089=2089;
        int CODE_3300 = 3300;
    }

    /**
     * Takes a numeric destination, whereas sendMessage takes a MsgType in its place; both send a
     * Wire Message.
     */
    BigInteger sendProto(int destId, Message message);

    BigInteger sendMessage(MsgType msgType, Message message);

    BigInteger sendBinary(int destId, BinaryMsg msg);

    BigInteger sendBytes(int destId, byte[] msg);

    /**
     * 发送字符串消息
     * @param msg 待发送的消息
     */
    void sendRaw(String msg);

    void prepare();
    void startPush();

    boolean isRunning();

    void stopPush();

    void release();

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    void handleIntent(Intent i);

    /**
     * Listener parameters throughout are marked Nullable, so implementations must accept null for
     * them.
     */
    void addDataListener(@Nullable AbsPushRcvDataListener listener);

    void removeDataListener(@Nullable AbsPushRcvDataListener listener);

    /**
     * 设置连接监听器
     * @param listener 需要设置的监听器
     */
    void setConnectionListener(@Nullable ConnectionListener listener);

    void removeConnectionListener(@Nullable ConnectionListener listener);

    void addRequestListener(@Nullable MsgReceiver<?> listener);

    void removeRequestListener(@Nullable MsgReceiver<?> listener);

    void flushQueue();

    /**
     * 设置接受消息的监听器
     * @param listener 需要设置的监听器
     */
    void addResponseListener(@Nullable IConnectionRspListener listener);

    void removeResponseListener(@Nullable IConnectionRspListener listener);

    /**
     * 挂载
     *
     * @param listener 挂载监听器.
     */
    void attachTask(@Nullable OfflineListener listener);

    void bindTask(@Nullable OfflineListener listener);

    /**
     * Callers must handle a null result here, even though setDelegate accepts only a non-null
     * delegate.
     */
    @Nullable
    PushDelegate getDelegate();

    void setDelegate(@NonNull PushDelegate delegate);

    boolean isConnected();

    boolean isAlive();

    void setDebug(boolean isDebug);

    void init();

    void heartbeat();

    void reconnect();

    void disconnect();

    void setForeground(boolean isForeground);

    void clearSession();

    String getIdentifier(Context context,String path);
}
