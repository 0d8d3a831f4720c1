// Stand-in for the navigation SDK's junction enlargement (com.didi.hawiinav.core.enlarge.EnlargePicture) with
// its EnlargeResult; used as types only.
package com.didi.hawiinav.core.enlarge;

public class EnlargePicture {
    public static class EnlargeResult {
    }
}
