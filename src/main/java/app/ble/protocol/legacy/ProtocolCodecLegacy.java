/*
 * Handles the legacy frames, which carry no length and no check. Decoding keeps everything after
 * the type byte, and encoding puts the data's protocol type in front of the payload.
 */
package app.ble.protocol.legacy;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import java.util.Arrays;

import app.ble.protocol.BLEFrameData;
import app.ble.protocol.ProtocolCodec;

/** The legacy frames (types 1 and 4): the type byte, then the payload as it is. */
public class ProtocolCodecLegacy implements ProtocolCodec {
    @Override
    public BaseBLEData decode(byte[] data, String action) {
        // Expects at least the type byte. A one-byte frame decodes to an empty payload.
        return new BLEFrameData(data[0] & 0xFF, action, Arrays.copyOfRange(data, 1, data.length));
    }

    @Override
    public byte[] encode(BaseBLEData data, String action) {
        byte[] payload = data instanceof BLEFrameData ? ((BLEFrameData) data).payload : new byte[0];
        byte[] out = new byte[payload.length + 1];
        out[0] = (byte) data.getProtocolType();
        System.arraycopy(payload, 0, out, 1, payload.length);
        return out;
    }
}
