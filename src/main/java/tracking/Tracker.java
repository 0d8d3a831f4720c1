/*
 * A single shared instance that forwards each event id and attribute map to Omega.trackEvent
 * unchanged.
 */
package tracking;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** Tracks events of the procedure screens through Omega. */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        Omega.trackEvent(eventId, attrs);
    }
}
