// Stand-in for the outside payment-sign SDK's answer (com.didi.payment.sign.sdk.server.bean.SignStatus): a JSON body of
// the sign service, read with Gson.
package com.didi.payment.sign.sdk.server.bean;

public class SignStatus {

    public int errNo;
    public String errMsg;
}
