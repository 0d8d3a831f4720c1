/*
 * Holds only the Provider interface; the private constructor keeps the holder from being
 * instantiated.
 */
package com.didi.sdk.business.api;

/** The pay SDK configuration. */
public final class PayConfig {
    private PayConfig() {
    }

    /** Gives the pay SDK its values when it needs them. */
    public interface Provider {
        String getSourceId();

        String getPayHost();

        int getBusinessType();

        String getToken();
    }
}
