// Stand-in for the location SDK's Wi-Fi location (com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation): a
// position from Wi-Fi positioning with its accuracy and time.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DidiWifiLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
}
