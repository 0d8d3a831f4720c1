// Stand-in for the navigation SDK's collection helper (com.didi.hawaii.utils.CollectionsUtils).
package com.didi.hawaii.utils;

import java.util.Collection;

public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
