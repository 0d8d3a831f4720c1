/*
 * Frames and unframes type-3 BLE messages with a two-byte length and reuses the XOR check of
 * ProtocolCodecTwo. Encode writes the same layout that decode checks, so an encoded frame decodes
 * back to its payload.
 */
package app.ble.protocol.impl;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import java.util.Arrays;

import app.ble.protocol.BLEFrameData;
import app.ble.protocol.ProtocolCodec;

/**
 * Type-3 frames: type byte, payload length (two bytes, big-endian), payload, then the XOR of all
 * bytes before it. A frame whose length or check byte does not match is rejected.
 */
public class ProtocolCodecThree implements ProtocolCodec {
    public static final int TYPE = 3;

    @Override
    public BaseBLEData decode(byte[] data, String action) {
        // Expects at least three bytes. Length bytes 0x00 0x05 give length 5, so the whole frame
        // must be exactly 9 bytes.
        int length = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
        if (data.length != length + 4 || ProtocolCodecTwo.xor(data, data.length - 1) != data[data.length - 1]) {
            throw new IllegalArgumentException("bad type-3 frame");
        }
        return new BLEFrameData(TYPE, action, Arrays.copyOfRange(data, 3, 3 + length));
    }

    @Override
    public byte[] encode(BaseBLEData data, String action) {
        byte[] payload = data instanceof BLEFrameData ? ((BLEFrameData) data).payload : new byte[0];
        byte[] out = new byte[payload.length + 4];
        out[0] = TYPE;
        out[1] = (byte) (payload.length >> 8);
        out[2] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 3, payload.length);
        // The check byte covers the type byte, both length bytes and the whole payload.
        out[out.length - 1] = ProtocolCodecTwo.xor(out, out.length - 1);
        return out;
    }
}
