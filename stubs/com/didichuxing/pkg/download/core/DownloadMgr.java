// Stand-in for the outside offline-package download SDK's manager
// (com.didichuxing.pkg.download.core.DownloadMgr): holds the Application and the common environment name
// given to init.
package com.didichuxing.pkg.download.core;

import android.app.Application;
import android.content.Context;

public final class DownloadMgr {

    private static final DownloadMgr INSTANCE = new DownloadMgr();

    private static volatile Application application;
    private volatile String commonEnv = "";

    private DownloadMgr() {
    }

    public static DownloadMgr instance() {
        return INSTANCE;
    }

    public static void init(Context context, String env) {
        application = (Application) context.getApplicationContext();
        INSTANCE.commonEnv = env == null ? "" : env;
    }

    public static Application application() {
        return application;
    }

    /** Same as {@link #application()}, under the name some callers use. */
    public static Application getAppliction() {
        return application;
    }

    public String commonEnv() {
        return commonEnv;
    }
}
