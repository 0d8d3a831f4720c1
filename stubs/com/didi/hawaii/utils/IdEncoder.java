// Stand-in for the navigation SDK's id encoder (com.didi.hawaii.utils.IdEncoder): encodes an id string as
// URL-safe Base64 of its UTF-8 bytes, without padding.
package com.didi.hawaii.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class IdEncoder {
    private IdEncoder() {
    }

    public static String encode(String id) {
        if (id == null) {
            return null;
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(id.getBytes(StandardCharsets.UTF_8));
    }
}
