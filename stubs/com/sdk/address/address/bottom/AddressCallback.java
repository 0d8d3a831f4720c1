// Stand-in for the outside address SDK's row callback (com.sdk.address.address.bottom.AddressCallback): told
// which address the user confirmed (for a delete, the row to remove).
package com.sdk.address.address.bottom;

import com.sdk.poibase.model.RpcPoi;

public interface AddressCallback {

    void onConfirm(RpcPoi address);
}
