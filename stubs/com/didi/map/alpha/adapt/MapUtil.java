// Stand-in for the map SDK's device-fingerprint helper (com.didi.map.alpha.adapt.MapUtil): the fingerprint
// is the hex MD5 of the device's build fingerprint, brand and model, the same on every call.
package com.didi.map.alpha.adapt;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MapUtil {
    private static String ddfp;

    private MapUtil() {
    }

    public static synchronized String getDDFP() {
        if (ddfp == null) {
            String source = Build.FINGERPRINT + "|" + Build.BRAND + "|" + Build.MODEL;
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                ddfp = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return ddfp;
    }
}
