/*
 * Masking with 0xFF keeps the type unsigned, so a first byte of 0xFF yields 255 and not -1.
 */
package app.ble.protocol;

/** Reads the protocol type of a BLE frame: its first byte (0 for an empty frame). */
public final class ProtocolDetector {
    private ProtocolDetector() {
    }

    public static int detect(byte[] data) {
        return data == null || data.length == 0 ? 0 : data[0] & 0xFF;
    }
}
