/*
 * Relay contract. setLocData and setBtData take data from each side, matching the same-named
 * methods on BtTransferListener and LocListener. Listeners and a log sink are registered
 * separately, and start and stop mark when the relay runs.
 */
package jf0;

import java.util.Map;

/** Relays data between the Bluetooth side and the location side while started. */
public interface LocTransferApi {

    void setLocData(int type, Map<String, String> params);

    void setBtData(int type, Map<String, String> data);

    void addBtListener(BtTransferListener listener);

    void removeBtListener(BtTransferListener listener);

    void addLocListener(LocListener listener);

    void removeLocListener(LocListener listener);

    void setLogSink(LogSink sink);

    void onStateChanged(int state);

    void start();

    void stop();
}
