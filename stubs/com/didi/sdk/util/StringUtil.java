// Stand-in for the outside common util library's text helper (com.didi.sdk.util.StringUtil).
package com.didi.sdk.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
