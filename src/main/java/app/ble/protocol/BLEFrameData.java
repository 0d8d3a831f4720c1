/*
 * Holds one BLE frame's contents. Decoding creates it, and encoding reads its payload back. The
 * payload array is stored as passed, not copied.
 */
package app.ble.protocol;

import com.didi.bluetooth.protocol.base.BaseBLEData;

/** The data of one BLE frame: its protocol type, the command (action) and the payload bytes. */
public class BLEFrameData extends BaseBLEData {
    public final String action;
    public final byte[] payload;

    public BLEFrameData(int protocolType, String action, byte[] payload) {
        super(protocolType);
        this.action = action;
        this.payload = payload;
    }
}
