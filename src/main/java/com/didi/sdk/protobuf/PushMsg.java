/*
 * A Wire message with one 64-bit id field under tag 1, built directly or through its Builder.
 * Equality and the stored hash both depend only on p_id.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * An app push message as it comes over the push channel (Wire message); p_id identifies it when
 * its arrival is reported.
 */
public final class PushMsg extends Message {
    public static final Long DEFAULT_P_ID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long p_id;

    public PushMsg(Long p_id) {
        this.p_id = p_id;
    }

    private PushMsg(Builder builder) {
        this(builder.p_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushMsg)) return false;
        return equals(p_id, ((PushMsg) other).p_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Stores the hash in the inherited hashCode field; a null p_id, or an id whose hash is 0
        // (such as 0 or -1), stores 0, which reads as "not computed", so it is worked out again on
        // the next call.
        return result != 0 ? result : (hashCode = p_id != null ? p_id.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Long p_id;

        public Builder() {
        }

        public Builder(PushMsg message) {
            super(message);
            // A null message leaves p_id unset, so it stays null.
            if (message == null) return;
            this.p_id = message.p_id;
        }

        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
