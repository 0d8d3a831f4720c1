/*
 * Receives login log lines; ThirdPartyLoginManager.log forwards only non-empty ones.
 */
package com.didi.thirdpartylogin.base;

public interface ThirdPartyLoginLogListener {

    /**
     * 打印三方登录日志
     */
    void onLog(String msg);
}
