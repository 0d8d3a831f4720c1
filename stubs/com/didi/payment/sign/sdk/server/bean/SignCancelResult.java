// Stand-in for the outside payment-sign SDK's answer (com.didi.payment.sign.sdk.server.bean.SignCancelResult): a JSON body of
// the sign service, read with Gson.
package com.didi.payment.sign.sdk.server.bean;

public class SignCancelResult {

    public int errNo;
    public String errMsg;
}
