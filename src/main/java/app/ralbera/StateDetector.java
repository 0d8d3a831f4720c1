/*
 * Forwards state notifications to a StateDetectorApi implementation looked up once through
 * qz.ServiceRegistry, and does nothing when none is found.
 */
package app.ralbera;

import android.content.Context;

public final class StateDetector implements StateDetectorApi {
    public final StateDetectorApi api;

    public static final class Holder {
        /**
         * Built on the first getInstance call, when the JVM initializes Holder.
         */
        public static final StateDetector INSTANCE = new StateDetector();
    }

    public StateDetector() {
        api = qz.ServiceRegistry.load(StateDetectorApi.class).get();
    }

    public static final StateDetector getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final void notifyState(Context context, int state) {
        StateDetectorApi sApi = api;
        if (sApi != null) {
            sApi.notifyState(context,state);
        }
    }
}
