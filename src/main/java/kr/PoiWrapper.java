/*
 * Wraps one POI object without copying it; getRpcPoi returns the same reference that was passed to
 * the constructor.
 */
package kr;

import com.sdk.poibase.model.RpcPoi;

/** A POI of a list, wrapped with what the list shows for it. */
public class PoiWrapper {
    private final RpcPoi rpcPoi;

    public PoiWrapper(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }
}
