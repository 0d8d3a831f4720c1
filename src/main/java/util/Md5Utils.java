/*
 * Streams the file through MD5 in 8192-byte chunks, so the file is never held in memory whole;
 * read errors reach the caller.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a file's content as 32 lower-case hex digits. */
public final class Md5Utils {

    private Md5Utils() {
    }

    public static String getMd5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Only the first len bytes are fresh, because the last read usually fills the
                // buffer only partly.
                digest.update(buffer, 0, len);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x pads to two digits and formats a negative byte as unsigned, for example -1 as
            // "ff" and 10 as "0a", so 16 digest bytes give 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
