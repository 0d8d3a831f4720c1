// Stand-in for the outside carrier one-key sign-in SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): a
// sign-in service that lets the code run. The carrier gateway can't be reached from here, so the environment
// check answers false unless a SIM is ready, and every phone or token request fails (on a background thread)
// with a TokenRet JSON naming the reason.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {

    public static final String CODE_ENV_UNAVAILABLE = "600008";
    public static final String CODE_NO_GATEWAY = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private final Reporter reporter = new Reporter();
    private String authSdkInfo;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** True when a SIM card is ready and the SDK got its key. */
    public boolean checkEnvAvailable() {
        if (authSdkInfo == null || authSdkInfo.isEmpty()) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * This stub ignores the timeout and never reaches a carrier gateway: the failure is sent at
     * once from a new thread, while the SDK waits up to that many milliseconds for the gateway.
     */
    public void getLoginMaskPhone(int timeoutMs, final OnLoginPhoneListener listener) {
        final String failure = failure();
        new Thread(() -> listener.onGetFailed(failure), "gatewayauth").start();
    }

    /**
     * The timeout is ignored here as well, so the token failure comes straight away instead of
     * when the gateway answers or the time runs out.
     */
    public void getLoginToken(int timeoutMs, final TokenResultListener listener) {
        final String failure = failure();
        new Thread(() -> listener.onTokenFailed(failure), "gatewayauth").start();
    }

    private String failure() {
        TokenRet ret = new TokenRet();
        if (checkEnvAvailable()) {
            ret.setCode(CODE_NO_GATEWAY);
            ret.setMsg("carrier gateway not reachable");
        } else {
            ret.setCode(CODE_ENV_UNAVAILABLE);
            ret.setMsg("environment unavailable");
        }
        return ret.toJsonString();
    }

    /** The SDK's log switch. */
    public static class Reporter {
        private volatile boolean loggerEnable = true;

        public void setLoggerEnable(boolean enable) {
            this.loggerEnable = enable;
        }

        public boolean isLoggerEnable() {
            return loggerEnable;
        }
    }
}
