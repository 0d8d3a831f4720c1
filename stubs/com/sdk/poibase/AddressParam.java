// Stand-in for the outside POI SDK (com.sdk.poibase.AddressParam): the parameters of an address page: user source, map types, address type and target address.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

public class AddressParam<F, C> implements Serializable {

    /** The host's user-info source (the field carries this name). */
    public IUserInfoCallback getUserInfoCallback;
    public String mapType;
    public String sdkMapType;
    public int addressType;
    public RpcPoiBaseInfo targetAddress;
}
