/*
 * Delivers a RouteState snapshot to a listener; its defaults are index -1, count 0 and ratio 0.
 */
package navigation;

public interface RouteStateCallback {

    class RouteState {

        public int index = -1;
        public int count = 0;
        public float ratio = 0;

        public static final int STATE_NONE = 0;

        public static final int STATE_A = 1;

        public static final int STATE_B = 2;

    }

    void onRouteStateChanged(RouteState routeState);
}
