// Stand-in for the outside map SDK's address result (com.didi.sdk.map.common.base.model.CommonAddressResult):
// the place a map pick or search settled on.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

public class CommonAddressResult {
    private final RpcPoi address;

    public CommonAddressResult(RpcPoi address) {
        this.address = address;
    }

    public RpcPoi getAddress() {
        return address;
    }
}
