// Stand-in for the navigation SDK's obfuscated object helper (com.didi.hawaii.utils, short name): the same
// null-safe equals as ObjectUtils.isEqual under the obfuscated name.
package com.didi.hawaii.utils;

public final class ninetythreewomhwwa_2 {
    private ninetythreewomhwwa_2() {
    }

    public static boolean ninetythreeadwoey(Object a, Object b) {
        return ObjectUtils.isEqual(a, b);
    }
}
