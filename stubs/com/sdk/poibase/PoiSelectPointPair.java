// Stand-in for the outside POI SDK (com.sdk.poibase.PoiSelectPointPair): a chosen point and its address type (1 start, 2 destination, ...).
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class PoiSelectPointPair {

    public int addressType;
    public RpcPoi rpcPoi;

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(int addressType, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.rpcPoi = rpcPoi;
    }
}
