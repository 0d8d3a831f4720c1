// Stand-in for the outside long-connection push SDK (com.didi.sdk.push.PushKey): the key a push listener is
// registered under; Creator makes the key of a message type.
package com.didi.sdk.push;

public interface PushKey {

    long generateKey();

    /** Makes keys. */
    final class Creator {

        /** Key space of plain push messages. */
        public static final long TYPE_PUSH_MSG = 1L;

        private Creator() {
        }

        public static PushKey createPushMsgKey(int msgType) {
            final long key = (TYPE_PUSH_MSG << 32) | (msgType & 0xffffffffL);
            return () -> key;
        }
    }
}
