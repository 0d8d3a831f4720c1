// Stand-in for the location SDK's data definitions (com.didichuxing.bigdata.dp.locsdk.LocDataDef): a scanned
// Wi-Fi access point.
package com.didichuxing.bigdata.dp.locsdk;

public final class LocDataDef {
    private LocDataDef() {
    }

    public static class LocWifiInfo {
        /** The BSSID. */
        public String mac;
        public String ssid;
        /** Signal level in dBm. */
        public int level;
        /** ms since the access point was last seen. */
        public long time_diff;
        /** Whether the device is connected to this access point. */
        public boolean connect;
    }
}
