// Stand-in for the outside pay SDK (com.kf.universal.base.http.model.Error): a failed pay request's code and message.
package com.kf.universal.base.http.model;

public class Error {

    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "Error{" + code + ", " + msg + "}";
    }
}
