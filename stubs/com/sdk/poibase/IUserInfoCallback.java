// Stand-in for the outside POI SDK (com.sdk.poibase.IUserInfoCallback): what the POI pages ask the host about the signed-in user.
package com.sdk.poibase;

public interface IUserInfoCallback {

    String getUid();

    String getToken();
}
