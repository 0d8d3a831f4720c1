/*
 * Computes a file's MD5 digest as lowercase hex by streaming it in 1024-byte chunks, and returns
 * null when the path is not a regular file.
 */
package pf0;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String fileMd5(File file) throws NoSuchAlgorithmException, IOException {
        byte[] buffer = new byte[1024];
        int len;
        if (file.isFile()) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            // read returns the count it actually filled, so only that many bytes feed the digest,
            // and -1 marks the end of the stream.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Signum 1 keeps the value positive; the format keeps leading zeros, so the hex is
            // always 32 characters.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        }
        return null;
    }
}
