// Stand-in for the location SDK's VDR extra of a location (com.didichuxing.bigdata.dp.locsdk.common): tunnel
// slope status (0 out, 1 in) and confidence status (0 high, 1 low).
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraVDRInfo {
    public int slopeStatus = -1;
    public int lowConfidenceStatus = -1;
}
