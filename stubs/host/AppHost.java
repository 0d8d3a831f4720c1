// Stand-in for the plug-in host that loads this app (host.AppHost): the OSGi bundle the host runs the app in,
// which the host hands in; with no host there is none.
package host;

import org.osgi.framework.Bundle;

public final class AppHost {
    private static final AppHost INSTANCE = new AppHost();
    private volatile Bundle bundle;

    public static AppHost getInstance() {
        return INSTANCE;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** Called by the host when it starts the app in a bundle. */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
