// Stand-in for the outside identity-verification SDK (com.didi.safety.onesdk.CollectResult): the result a
// verification flow hands back to its caller.
package com.didi.safety.onesdk;

import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;

import org.json.JSONObject;

public class CollectResult {

    public int code;
    public String message;
    public JSONObject data;
    public String oneId;
    public String source;
    public String processType;
    public AUTHENTICATION_TYPE authenticationType;

    public CollectResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public String getOneId() {
        return oneId;
    }

    @Override
    public String toString() {
        return "CollectResult{" + code + ", " + message + "}";
    }
}
