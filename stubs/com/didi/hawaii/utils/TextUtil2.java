// Stand-in for the navigation SDK's text helper (com.didi.hawaii.utils.TextUtil2).
package com.didi.hawaii.utils;

public final class TextUtil2 {
    private TextUtil2() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Parses a decimal long; empty or malformed text gives 0. */
    public static long toLong(String s) {
        if (isEmpty(s)) {
            return 0L;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
