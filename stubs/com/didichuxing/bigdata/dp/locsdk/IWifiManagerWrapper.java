// Stand-in for the location SDK's Wi-Fi access interface (com.didichuxing.bigdata.dp.locsdk.IWifiManagerWrapper).
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface IWifiManagerWrapper {
    void init(Context context);

    List<ScanResult> getScanResults();

    boolean isWifiEnabled();

    WifiInfo getConnectionInfo();
}
