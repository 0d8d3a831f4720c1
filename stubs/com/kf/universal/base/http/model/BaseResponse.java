// Stand-in for the outside pay SDK (com.kf.universal.base.http.model.BaseResponse): the pay server's answer: errno (0 = success), errmsg and the data JSON.
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

public class BaseResponse {

    public int errno;
    public String errmsg;
    public JsonElement data;

    public BaseResponse() {
    }

    public BaseResponse(int errno, String errmsg, JsonElement data) {
        this.errno = errno;
        this.errmsg = errmsg;
        this.data = data;
    }
}
