// Stand-in for the navigation SDK's object helper (com.didi.hawaii.utils.ObjectUtils).
package com.didi.hawaii.utils;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Null-safe equals: two nulls are equal. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
