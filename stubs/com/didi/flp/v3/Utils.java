// Stand-in for the fused-location SDK's v3 helpers (com.didi.flp.v3.Utils): the path of the last ephemeris
// file downloaded, empty when none was.
package com.didi.flp.v3;

public final class Utils {
    public static volatile String sLastSuccessEphemerisFilePath = "";

    private Utils() {
    }
}
