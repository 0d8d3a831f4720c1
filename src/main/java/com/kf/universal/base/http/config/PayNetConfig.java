/*
 * Holds the base addresses of the pay and common services and the path prefixes that request code
 * appends to them.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {
    /**
     * 正式环境地址:
     */
    public static final String PAY_BASE_URL = "https://pay.service.example";
    public static final String COMMON_BASE_URL = "https://common.service.example";

    /**
     * 前缀配置.
     */
    public static final String CLIENT_PAY_PATH = "/gulfstream/pay/v1/client/";
    public static final String PASSENGER_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
}
