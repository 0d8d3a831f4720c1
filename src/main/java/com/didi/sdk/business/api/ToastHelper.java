/*
 * A singleton subclass of ToastService that overrides nothing, so every show call behaves exactly
 * as in ToastService.
 */
package com.didi.sdk.business.api;

/** The toast shower under the name most callers use; same behaviour as {@link ToastService}. */
public final class ToastHelper extends ToastService {
    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }
}
