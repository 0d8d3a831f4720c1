// Stand-in for the outside POI SDK (com.sdk.poibase.WayPointDataPair): a waypoint of a route, its order and place.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class WayPointDataPair {

    public int index;
    public RpcPoi rpcPoi;

    public WayPointDataPair() {
    }

    public WayPointDataPair(int index, RpcPoi rpcPoi) {
        this.index = index;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        return "WayPointDataPair{" + index + ", " + (rpcPoi == null ? null : rpcPoi.base_info) + "}";
    }
}
