// Stand-in for the outside POI SDK (com.sdk.poibase.model.common.RpcCommonPoi): a saved place (home, company) with its name.
package com.sdk.poibase.model.common;

import java.io.Serializable;

public class RpcCommonPoi implements Serializable {

    public String displayName;
}
