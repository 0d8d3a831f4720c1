/*
 * Singleton passing the debuggable check to AppEnv, which reads the application flags and answers
 * false before an Application is set.
 */
package com.didi.sdk.business.api;

/** Debug-build check; backed by {@link AppEnv}. */
public final class DebugHelper {
    private static final DebugHelper INSTANCE = new DebugHelper();

    private DebugHelper() {
    }

    public static DebugHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDebuggable() {
        return AppEnv.getInstance().isDebuggable();
    }
}
