// Stand-in for the outside analytics SDK's feedback helper (com.didichuxing.omega.sdk.feedback.util.SwarmUtil):
// gives the running Application, as set, or else as the Android runtime reports it.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

public final class SwarmUtil {

    private static Application application;

    private SwarmUtil() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return application;
    }
}
