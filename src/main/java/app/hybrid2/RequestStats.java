/*
 * The synchronized methods let steps on different threads add durations without losing updates.
 */
package app.hybrid2;

/** Time spent handling one resource request, summed over the steps that add to it. */
public class RequestStats {
    private long duration;

    public synchronized void addDuration(long millis) {
        duration += millis;
    }

    public synchronized long getDuration() {
        return duration;
    }
}
