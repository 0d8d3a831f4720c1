/*
 * Implemented by the type-2, type-3 and legacy codecs, each of which maps raw bytes to
 * BLEFrameData and back.
 */
package app.ble.protocol;

import com.didi.bluetooth.protocol.base.BaseBLEData;

/** Turns frames of one BLE protocol into data and back; action names the command. */
public interface ProtocolCodec {
    BaseBLEData decode(byte[] data, String action);

    byte[] encode(BaseBLEData data, String action);
}
