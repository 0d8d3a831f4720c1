/*
 * Receives login tracking: reportTrack calls onEvent then onTrack on a background thread, and
 * trackFailure calls onError on the caller's thread.
 */
package com.didi.thirdpartylogin.base;

import java.util.Map;

public interface ThirdPartyLoginTrackListener {

    /**
     * 三方登录流程打点
     */
    void onTrack(AbsThirdPartyLoginBase provider, String eventName, Map<String, Object> param);

    void onEvent(AbsThirdPartyLoginBase provider, String eventId, String label, Map<String, Object> param);

    /**
     * 三方登录异常
     */
    void onError(String msg, AbsThirdPartyLoginBase provider);

}
