/*
 * Keeps one process-wide pay config provider: the host installs it with setConfigProvider, and pay
 * code reads it back with getConfigProvider.
 */
package com.didi.sdk.business.api;

/** Holds the pay configuration provider the host installs. */
public final class PaySdkManager {
    private static final PaySdkManager INSTANCE = new PaySdkManager();

    /**
     * Volatile so a provider set on one thread is seen by readers on others; a later set replaces
     * the earlier one.
     */
    private volatile PayConfig.Provider configProvider;

    private PaySdkManager() {
    }

    public static PaySdkManager getInstance() {
        return INSTANCE;
    }

    public void setConfigProvider(PayConfig.Provider provider) {
        configProvider = provider;
    }

    /** The installed provider, or null before install. */
    public PayConfig.Provider getConfigProvider() {
        return configProvider;
    }
}
