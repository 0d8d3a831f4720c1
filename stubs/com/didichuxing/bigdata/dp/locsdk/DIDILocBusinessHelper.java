// Stand-in for the location SDK's business helper (com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper):
// gives the stored last fix when fresh enough and the current Wi-Fi scan.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.WifiManagerWrapper;

import java.util.ArrayList;
import java.util.List;

public class DIDILocBusinessHelper {
    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();
    private volatile Context appContext;
    private volatile boolean prepared;

    public static DIDILocBusinessHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            DAppContextCache.Companion.setContext(appContext);
        }
    }

    public void prepare() {
        if (appContext != null) {
            WifiManagerWrapper.getInstance().init(appContext);
            prepared = true;
        }
    }

    public void destroy() {
        prepared = false;
    }

    /** The last stored fix, or null when there is none or, for maxAgeSec above 0, it is older than that. */
    public DIDILocation getLastLocation(int maxAgeSec) {
        DIDILocation loc = LocationStorage.getInstance().getLastLocation();
        if (loc == null || maxAgeSec <= 0) {
            return loc;
        }
        return System.currentTimeMillis() - loc.getLocalTime() > maxAgeSec * 1000L ? null : loc;
    }

    /** The access points of the last Wi-Fi scan, empty before prepare(). */
    public List<LocDataDef.LocWifiInfo> getWifiInfos() {
        List<LocDataDef.LocWifiInfo> infos = new ArrayList<>();
        if (!prepared) {
            return infos;
        }
        WifiManagerWrapper wifi = WifiManagerWrapper.getInstance();
        WifiInfo connection = wifi.getConnectionInfo();
        String connectedBssid = connection == null ? null : connection.getBSSID();
        long nowUs = SystemClock.elapsedRealtime() * 1000L;
        for (ScanResult r : wifi.getScanResults()) {
            LocDataDef.LocWifiInfo info = new LocDataDef.LocWifiInfo();
            info.mac = r.BSSID;
            info.ssid = r.SSID;
            info.level = r.level;
            info.time_diff = Math.max(0L, (nowUs - r.timestamp) / 1000L);
            info.connect = r.BSSID != null && r.BSSID.equalsIgnoreCase(connectedBssid);
            infos.add(info);
        }
        return infos;
    }
}
