/*
 * An immutable pair of Application and debug flag: both are fixed at construction and only read
 * afterwards. A null Application is kept as given, because the constructor does not check it.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** What the security service is set up with: the Application and whether the build is debug. */
public final class SecurityInitConfig {
    private final Application application;
    private final boolean debug;

    public SecurityInitConfig(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }
}
