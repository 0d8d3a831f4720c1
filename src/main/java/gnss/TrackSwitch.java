/*
 * One volatile flag, so a change made on one thread is seen by the next isTrackEnabled call on any
 * other thread.
 */
package gnss;

/** Whether tracking events are sent; answers what was last set (off until set). */
public final class TrackSwitch {
    private static volatile boolean trackEnabled;

    private TrackSwitch() {
    }

    public static boolean isTrackEnabled() {
        return trackEnabled;
    }

    public static void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }
}
