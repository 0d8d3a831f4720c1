// Stand-in for the location SDK's service starter (locservice.LocServiceStarter): the location engine here
// needs no service of its own, so start only records the context it was started with.
package locservice;

import android.content.Context;

public final class LocServiceStarter {
    private static final LocServiceStarter INSTANCE = new LocServiceStarter();

    private volatile Context context;

    private LocServiceStarter() {
    }

    public static LocServiceStarter getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isStarted() {
        return context != null;
    }
}
