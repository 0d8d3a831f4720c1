/*
 * Callback type through which VdrGnssBridge passes each formatted measurement event as a string.
 */
package gnss;

/** Receives one GNSS event as a text record. */
public interface GnssEventListener {
    void onEvent(String eventArgs);
}
