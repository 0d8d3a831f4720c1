/*
 * Receives login results; AbsThirdPartyLoginBase calls onTokenSuccess with the openId, or
 * onFailure, once per stored listener.
 */
package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

public interface ThirdPartyLoginListener {

    void onResult(ThirdPartyLoginResp resp);

    void onTokenSuccess(String code, String channelUuid);

    void onFailure(Exception exception);
}
