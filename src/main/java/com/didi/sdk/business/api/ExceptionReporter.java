/*
 * Singleton reached through instance(); each report becomes one error-level log call with the
 * caller's tag, a fixed message and the throwable.
 */
package com.didi.sdk.business.api;

/** Reports caught exceptions: logs each through the host {@link Logger} with its tag. */
public final class ExceptionReporter {
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private ExceptionReporter() {
    }

    public static ExceptionReporter instance() {
        return INSTANCE;
    }

    public void reportException(String tag, Throwable e) {
        Logger.getInstance().error(tag, "exception reported", e);
    }
}
