// Stand-in for the location SDK's v3 Wi-Fi access (com.didichuxing.bigdata.dp.locsdk.impl.v3.WifiManagerWrapper):
// reads scans and the connection from the system WifiManager; before init, or without Wi-Fi, it answers empty.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.didichuxing.bigdata.dp.locsdk.IWifiManagerWrapper;

import java.util.Collections;
import java.util.List;

public class WifiManagerWrapper implements IWifiManagerWrapper {
    private static final WifiManagerWrapper INSTANCE = new WifiManagerWrapper();
    private volatile WifiManager wifiManager;

    public static WifiManagerWrapper getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        if (context != null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    @Override
    public List<ScanResult> getScanResults() {
        WifiManager wm = wifiManager;
        if (wm == null) {
            return Collections.emptyList();
        }
        try {
            List<ScanResult> results = wm.getScanResults();
            return results == null ? Collections.<ScanResult>emptyList() : results;
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean isWifiEnabled() {
        WifiManager wm = wifiManager;
        return wm != null && wm.isWifiEnabled();
    }

    @Override
    public WifiInfo getConnectionInfo() {
        WifiManager wm = wifiManager;
        return wm == null ? null : wm.getConnectionInfo();
    }
}
