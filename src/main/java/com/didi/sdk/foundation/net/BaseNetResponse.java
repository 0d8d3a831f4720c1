/*
 * Plain bean whose public errno and errmsg are filled either by Gson from a response body or by
 * CommonRequestCallback for failures that never got an answer, where errno is -1 or the HTTP
 * status.
 */
package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * Common envelope of every answer: errno 0 ({@link NetConstants.ErrorNo#SUCCESS}) means the server
 * handled the request; errmsg tells why not. Response beans extend it with their data.
 */
public class BaseNetResponse implements Serializable {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "BaseNetResponse{errno=" + errno + ", errmsg='" + errmsg + "'}";
    }
}
