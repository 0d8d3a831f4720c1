// Stand-in for the outside long-connection push SDK (com.didi.sdk.push.ByteArrayPushResponse): a pushed message,
// its type and raw bytes.
package com.didi.sdk.push;

public class ByteArrayPushResponse {

    public final int msgType;
    public final byte[] originData;

    public ByteArrayPushResponse(int msgType, byte[] originData) {
        this.msgType = msgType;
        this.originData = originData;
    }

    public int getMsgType() {
        return msgType;
    }

    public byte[] getOriginData() {
        return originData;
    }
}
