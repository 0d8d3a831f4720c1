/*
 * Frames and unframes type-2 BLE messages with a one-byte length and a trailing XOR check byte.
 * The type-3 codec shares its xor helper.
 */
package app.ble.protocol.impl;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import java.util.Arrays;

import app.ble.protocol.BLEFrameData;
import app.ble.protocol.ProtocolCodec;

/**
 * Type-2 frames: type byte, payload length (one byte), payload, then the XOR of all bytes before
 * it. A frame whose length or check byte does not match is rejected (IllegalArgumentException).
 */
public class ProtocolCodecTwo implements ProtocolCodec {
    public static final int TYPE = 2;

    @Override
    public BaseBLEData decode(byte[] data, String action) {
        // Expects at least two bytes. A length byte of 0x04 requires a 7-byte frame: the type, the
        // length, four payload bytes and the check byte.
        int length = data[1] & 0xFF;
        if (data.length != length + 3 || xor(data, data.length - 1) != data[data.length - 1]) {
            throw new IllegalArgumentException("bad type-2 frame");
        }
        return new BLEFrameData(TYPE, action, Arrays.copyOfRange(data, 2, 2 + length));
    }

    @Override
    public byte[] encode(BaseBLEData data, String action) {
        // Data that is not a BLEFrameData is encoded as an empty payload, which gives the 3-byte
        // frame 02 00 02.
        byte[] payload = data instanceof BLEFrameData ? ((BLEFrameData) data).payload : new byte[0];
        byte[] out = new byte[payload.length + 3];
        out[0] = TYPE;
        out[1] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 2, payload.length);
        out[out.length - 1] = xor(out, out.length - 1);
        return out;
    }

    /**
     * XORs bytes[0] up to end, with end itself excluded, so the check byte is left out. For
     * example, 02 01 07 gives 04.
     */
    static byte xor(byte[] bytes, int end) {
        byte x = 0;
        for (int i = 0; i < end; i++) {
            x ^= bytes[i];
        }
        return x;
    }
}
