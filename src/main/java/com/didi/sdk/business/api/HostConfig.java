/*
 * Singleton that resolves the pay host through HostProvider under KEY_PAY on each call, so a pay
 * host set later, or the base url fallback, applies at once.
 */
package com.didi.sdk.business.api;

/** The pay host; backed by {@link HostProvider}. */
public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getPayHost() {
        return HostProvider.getInstance().getHost(HostProvider.KEY_PAY);
    }
}
