// Stand-in for the outside payment-sign SDK's answer (com.didi.payment.sign.server.bean.SignMarketingResponse): the marketing
// service's JSON body, errNo 0 meaning success, read with Gson.
package com.didi.payment.sign.server.bean;

public class SignMarketingResponse {

    public int errNo;
    public String errMsg;
}
