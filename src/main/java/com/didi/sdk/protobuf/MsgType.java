/*
 * A Wire enum for push message types; getValue gives Wire the number written on the wire, which is
 * 1 for the app push request.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Type of a push-channel message (Wire enum). The program's own numbering: the one value its
 * code uses.
 */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(1);

    public final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
