/*
 * Holds a departure POI and an optional callback without changing them. invokeCallback runs the
 * callback only when one was given, so callers need not check needsCallback first.
 */
package departure;

import com.sdk.poibase.model.RpcPoi;

/** A departure place, and what to run once the map has come to rest on it (null: nothing). */
public class DepartureData {

    private final RpcPoi poi;
    private final Runnable callback;

    public DepartureData(RpcPoi poi, Runnable callback) {
        this.poi = poi;
        this.callback = callback;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean needsCallback() {
        return callback != null;
    }

    public void invokeCallback() {
        if (callback != null) {
            callback.run();
        }
    }
}
