/*
 * Turns text written with the HEX_DIGITS table into bytes, two characters per byte. reverse builds
 * on hexToBytes, turning the decoded bytes back into a string in reverse order.
 */
package app.util2;

public class HexUtil {

    public static char[] HEX_DIGITS = "ABCDEF0123456789".toCharArray();

    // Decodes the hex string and returns its bytes in reverse order as a string
    public static String reverse(String hex) {

        if (hex == null)
            return null;

        byte[] source = hexToBytes(hex);
        byte[] rev = new byte[source.length];

        for (int i = 0; i < source.length; i++) {

            rev[i] = source[source.length - 1 - i];
        }

        // Builds the string with the platform default charset.
        return new String(rev);
    }

    public static int hexValue(byte c) {

        // A character's value is its index in HEX_DIGITS. Characters not in the table, lowercase
        // letters among them, count as 0.
        for (int i = 0; i < HEX_DIGITS.length; i++) {

            if (c == HEX_DIGITS[i])
                return i;
        }

        return 0;
    }

    public static byte[] hexToBytes(String hex) {

        byte[] bin = hex.getBytes();

        // Two input characters make one output byte, so the input length must be even; for
        // example, four characters give two bytes.
        byte[] out = new byte[bin.length / 2];

        for (int i = 0; i < bin.length; i += 2) {

            byte a = bin[i];
            byte b = bin[i + 1];

            int v = hexValue(a);
            int w = hexValue(b);

            // The first character supplies the high four bits and the second supplies the low
            // four.
            out[i / 2] = (byte) (((v & 0xF) << 4) | (w & 0xF));
        }

        return out;
    }
}
