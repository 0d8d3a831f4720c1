// Stand-in for the outside offline-package download SDK's debug switch
// (com.didichuxing.pkg.download.debug.DebugProperties): whether the running app is a debuggable build.
package com.didichuxing.pkg.download.debug;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.didichuxing.pkg.download.core.DownloadMgr;

public final class DebugProperties {

    private DebugProperties() {
    }

    public static boolean isApkInDebug() {
        Application app = DownloadMgr.application();
        if (app == null || app.getApplicationInfo() == null) {
            return false;
        }
        return (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
