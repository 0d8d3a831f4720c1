/*
 * Holds the description of one location error: a numeric code, message, user tip, sub-code,
 * source, two time values and free-form detail, all in public mutable fields with plain getters
 * and setters. The class also defines constant provider names, code values and message texts for
 * callers to fill it with; nothing in it links a code to a message.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 错误信息对象，用于标识一次定位错误行为。
 */
public class ErrInfo {

    /**
     * Provider name constants; the class itself never reads them.
     */
    public static final String PROVIDER_DIDI = "didi";
    public static final String PROVIDER_TENCENT = "tencent";

    /**
     * Error code constants; ERR_CODE_0 is also the default value of errNo.
     */
    public static final int ERR_CODE_0 = 0;
    public static final int ERR_CODE_1 = 1;
    public static final int ERR_CODE_2 = 2;
    public static final int ERR_CODE_4 = 4;
    public static final int ERR_CODE_101 = 101;
    public static final int ERR_CODE_102 = 102;
    public static final int ERR_CODE_103 = 103;
    public static final int ERR_CODE_104 = 104;
    public static final int ERR_CODE_105 = 105;
    public static final int ERR_CODE_106 = 106;
    public static final int ERR_CODE_107 = 107;
    public static final int ERR_CODE_108 = 108;
    public static final int ERR_CODE_201 = 201;
    public static final int ERR_CODE_202 = 202;
    public static final int ERR_CODE_301 = 301;
    public static final int ERR_CODE_302 = 302;
    public static final int ERR_CODE_303 = 303;
    public static final int ERR_CODE_304 = 304;
    public static final int ERR_CODE_305 = 305;
    public static final int ERR_CODE_306 = 306;
    public static final int ERR_CODE_1000 = 1000;

    /**
     * Message texts for callers; several hold identical text (MSG_OTHER_FAILURE,
     * MSG_OTHER_FAILURE_ALT and MSG_OTHER_FAILURE_FALLBACK, and the two network request exception
     * messages), so comparing by value cannot tell them apart.
     */
    public static final String MSG_BACKGROUND_PERMISSION_GRANTED = "后台已有定位权限。";
    public static final String MSG_SERVER_NO_LOCATION = "服务器没有返回位置信息。";
    public static final String MSG_LOCATION_SWITCH_ON = "定位开关已开启。";
    public static final String MSG_NO_WIFI_OR_CELL = "无法获取用于定位的wifi热点或基站信息。";
    public static final String MSG_NETWORK_RESPONSE_ERROR = "网络请求返回结果异常。";
    public static final String MSG_BIZ_NOT_AUTHORIZED = "业务模块没有被授权。";
    public static final String MSG_NETWORK_REQUEST_EXCEPTION = "网络请求出现异常。";
    public static final String MSG_OTHER_FAILURE = "其他原因引起的定位失败。";
    public static final String MSG_NO_BACKGROUND_PERMISSION = "后台无定位权限，请授予应用定位相关权限。";
    public static final String MSG_PERMISSION_GRANTED = "用户已授予应用定位相关权限。";
    public static final String MSG_REQUEST_QUEUE_FULL = "网络请求队列已满。";
    public static final String MSG_SUCCESS = "成功。";
    public static final String MSG_OTHER_FAILURE_ALT = "其他原因引起的定位失败。";
    public static final String MSG_NO_PERMISSION_ENABLE_SWITCH = "无定位权限，请开启定位开关和GPS。";
    public static final String MSG_OTHER_FAILURE_FALLBACK = "其他原因引起的定位失败。";
    public static final String MSG_NO_PERMISSION = "无定位权限，请授予应用定位相关权限。";
    public static final String MSG_NETWORK_CONNECTION_ERROR = "网络连接错误，请检查网络。";
    public static final String MSG_NETWORK_REQUEST_EXCEPTION_ALT = "网络请求出现异常。";
    public static final String MSG_APP_NOT_AUTHORIZED = "应用没有被授权。";
    public static final String MSG_NETWORK_GENERAL_ERROR = "网络请求常规错误。";
    public static final String MSG_NO_PERMISSION_AND_SWITCH = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    /**
     * Defaults: errNo, subCode, elapsedTime and timestamp start at 0, while errMsg, tip, source
     * and detail start as null.
     */
    public int errNo = ERR_CODE_0;
    public String errMsg = null;
    public String tip;
    public int subCode = 0;
    public String source = null;
    public long timestamp;
    public long elapsedTime = 0;
    public String detail = null;

    /**
     * Only the code is set; message, tip and the rest are left for the setters.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public ErrInfo() {
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 错误标识。
     */
    public int getErrNo() {
        return errNo;
    }

    /**
     * 返回提示信息。
     */
    public String getTip() {
        return tip;
    }

    /**
     * Stored as given with no unit conversion; timestamp is a separate field set only through
     * setTimestamp.
     */
    public void setElapsedTime(long elapsedRealtime) {
        this.elapsedTime = elapsedRealtime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }
    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getSubCode() {
        return subCode;
    }
    public void setErrMsg(String msg) {
        this.errMsg = msg;
    }
    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getTimestamp() {
        return timestamp;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return source;
    }

    /**
     * ErrInfo详情信息。
     */
    public String getDetail() {
        return detail;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    /**
     * Only errNo and errMsg appear; tip, subCode, source, both times and detail are omitted, and a
     * null errMsg prints as "null".
     */
    @Override
    public String toString() {
        return "{errNo=" + errNo + ", errMsg=" + errMsg + "}";
    }
}
