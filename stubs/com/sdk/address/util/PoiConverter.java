// Stand-in for the outside address SDK's converter (com.sdk.address.util.PoiConverter): a place as a saved place,
// keeping its display name; null for a place without base data.
package com.sdk.address.util;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommonPoi;

public final class PoiConverter {

    private PoiConverter() {
    }

    public static RpcCommonPoi toCommonPoi(RpcPoi poi) {
        if (poi == null || poi.base_info == null) {
            return null;
        }
        RpcCommonPoi common = new RpcCommonPoi();
        common.displayName = poi.base_info.displayname;
        return common;
    }
}
