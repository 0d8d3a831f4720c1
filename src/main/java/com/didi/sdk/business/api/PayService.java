/*
 * Contract of the pay service: the host hands it a Config and may add or remove listeners.
 * performPay then pays one order, and its ResultCallback is the way that single payment reports
 * success or failure back to the caller.
 */
package com.didi.sdk.business.api;

/** The pay service: takes the pay config and starts paying for an order. */
public interface PayService {

    /** The host pay settings: WeChat app id, terminal, the host key of the pay server and the theme (1 or 2). */
    interface Config {
        String getWxAppId();

        int getTerminal();

        String getHostKey();

        int getTheme();
    }

    /** Listens to the pay service. */
    interface Listener {
    }

    /** Told how one payment ended. */
    interface ResultCallback {
        void onSuccess();

        void onFail();
    }

    void setConfig(Config config);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void performPay(String orderId, int serviceType, String traceId, ResultCallback callback);
}
