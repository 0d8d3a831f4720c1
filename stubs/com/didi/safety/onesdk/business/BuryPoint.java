// Stand-in for the outside identity-verification SDK's tracker (com.didi.safety.onesdk.business.BuryPoint):
// sends the flow's events through the Omega analytics stand-in, tagged with the flow's oneId and bizCode.
package com.didi.safety.onesdk.business;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuryPoint {

    private final Builder builder;

    public BuryPoint(Builder builder) {
        this.builder = builder;
    }

    private Map<String, Object> base() {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("oneid", builder.oneId);
        attrs.put("biz_code", builder.bizCode);
        if (builder.cardArray != null) {
            attrs.put("card_array", builder.cardArray.toString());
        }
        return attrs;
    }

    /** Reports the code a collect step ended with. */
    public void C1(int code) {
        Map<String, Object> attrs = base();
        attrs.put("code", code);
        Omega.trackEvent("pub_sstg_onesdk_collect_result", attrs);
    }

    public void trackError(int code, String message) {
        Map<String, Object> attrs = base();
        attrs.put("code", code);
        attrs.put("message", message);
        Omega.trackEvent("pub_sstg_onesdk_error", attrs);
    }

    public void trackException(String message) {
        Map<String, Object> attrs = base();
        attrs.put("message", message);
        Omega.trackEvent("pub_sstg_onesdk_exception", attrs);
    }

    /** The flow's identity for the tracker. */
    public static class Builder {
        public String oneId;
        public String token;
        public int bizCode;
        public List<String> cardArray;
    }
}
