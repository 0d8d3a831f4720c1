/*
 * Static accessor that returns the single BusinessContext, the same object that getInstance and
 * instance return.
 */
package com.didi.sdk.business.api;

/** Hands out the {@link BusinessContext}. */
public final class BusinessContextProvider {
    private BusinessContextProvider() {
    }

    public static BusinessContext getBusinessContext() {
        return BusinessContext.getInstance();
    }
}
