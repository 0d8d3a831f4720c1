/*
 * Callback set for the Bluetooth side: lifecycle and state changes, plus location data given as a
 * type and string key-value pairs.
 */
package jf0;

import java.util.Map;

/** The Bluetooth side of the relay: told of start, stop and state changes, and given location data. */
public interface BtTransferListener {

    void onStart();

    void onStop();

    void onStateChanged(int state);

    void setLocData(int type, Map<String, String> params);
}
