/*
 * A Wire message holding a type number and a byte payload, built either directly or through its
 * Builder. Tags 1 and 2 fix the wire layout, so each field must keep its tag for both ends to
 * agree. equals compares both fields, and hashCode is computed once and stored in the hashCode
 * field inherited from Message.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A raw binary message for the push channel (Wire message): its type and its bytes.
 */
public final class BinaryMsg extends Message {
    /**
     * These are defaults for absent fields; the fields themselves are left null when they are not
     * set, so readers must pick between the field and its default.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final okio.ByteString DEFAULT_DATA = okio.ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final okio.ByteString data;

    public BinaryMsg(Integer type, okio.ByteString data) {
        this.type = type;
        this.data = data;
    }

    /**
     * The builder path copies both fields and then passes the builder to the Message base through
     * setBuilder.
     */
    private BinaryMsg(Builder builder) {
        this(builder.type, builder.data);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BinaryMsg)) return false;
        BinaryMsg o = (BinaryMsg) other;
        return equals(type, o.type) && equals(data, o.data);
    }

    @Override
    public int hashCode() {
        // A stored 0 means "not yet computed", so a message whose hash really is 0, such as one
        // with both fields null, is recomputed on every call and gives 0 each time.
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            // The two field hashes are mixed with the factor 37, so swapping values between
            // messages changes the hash.
            result = result * 37 + (data != null ? data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public Integer type;
        public okio.ByteString data;

        public Builder() {
        }

        /**
         * Copies the fields of an existing message; a null message gives an empty builder.
         */
        public Builder(BinaryMsg message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.data = message.data;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder data(okio.ByteString data) {
            this.data = data;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
