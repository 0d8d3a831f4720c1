/*
 * Single callback through which the location side receives typed Bluetooth key-value data.
 */
package jf0;

import java.util.Map;

/** The location side of the relay: given Bluetooth data. */
public interface LocListener {

    void setBtData(int type, Map<String, String> data);
}
