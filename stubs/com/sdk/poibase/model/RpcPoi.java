// Stand-in for the outside POI SDK (com.sdk.poibase.model.RpcPoi): a place as the POI service answers it.
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoi implements Serializable {

    public RpcPoiBaseInfo base_info;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }
}
