/*
 * Encodes and decodes strings as Base64 of their UTF-8 bytes, without line breaks, so
 * decode(encode(s)) gives back s.
 */
package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Stored tracker values are kept as Base64 of their UTF-8 bytes; null and undecodable text give null. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line; for example "hi" becomes "aGk=".
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
