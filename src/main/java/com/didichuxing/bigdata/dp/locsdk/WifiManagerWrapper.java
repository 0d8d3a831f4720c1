/*
 * A process-wide facade for Wi-Fi scan results, Wi-Fi state and connection info forwards every
 * call to the v3 implementation singleton. init must run first: it installs that implementation
 * and then initialises it with the context. Until then getImpl returns null.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;

import java.util.List;

public class WifiManagerWrapper implements IWifiManagerWrapper {

    /**
     * Set only by initDefaultImpl and read through the synchronized getImpl, so a thread that
     * calls getImpl sees the assignment.
     */
    public IWifiManagerWrapper impl;

    /**
     * The holder class creates the instance on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final WifiManagerWrapper INSTANCE = new WifiManagerWrapper();

        private SingletonHolder() {
        }
    }

    public static WifiManagerWrapper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private WifiManagerWrapper() {
    }

    @Override
    public void init(Context context) {
        initDefaultImpl(context);
        getImpl().init(context);
    }

    @Override
    public List<ScanResult> getScanResults() {
        return getImpl().getScanResults();
    }

    @Override
    public boolean isWifiEnabled() {
        return getImpl().isWifiEnabled();
    }

    @Override
    public WifiInfo getConnectionInfo() {
        return getImpl().getConnectionInfo();
    }

    public final synchronized void initDefaultImpl(@NonNull Context context) {
        LogHelper.logDebug("initDefaultImpl WifiManagerWrapper V3");
        impl = com.didichuxing.bigdata.dp.locsdk.impl.v3.WifiManagerWrapper.getInstance();
    }

    public final synchronized IWifiManagerWrapper getImpl(){
        return this.impl;
    }

}
