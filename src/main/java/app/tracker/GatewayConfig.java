/*
 * Holds process-wide gateway settings in static fields: the request URL, extra headers, and the
 * app key and secret. configure copies the URL and headers from an IEnvContext, and applyContext
 * copies the key and secret from an ITrackerContext. The URL, key and secret setters skip missing
 * input, so a partly filled context keeps earlier values; a null header map does clear the
 * headers. The key and secret start empty and the URL starts at SAFETY_GATEWAY_URL until a setter
 * replaces them.
 */
package app.tracker;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 网关地址配置
 */
public class GatewayConfig {

    public static final String SAFETY_GATEWAY_URL = "https://primary-gateway.example:443/gateway?"; // 默认网关地址
    public static final String KOP_GATEWAY_URL = "https://alt-gateway.example:443/kop_osim/gateway?";

    /**
     * KOP_GATEWAY_URL is never assigned here; only setGatewayUrl changes this field.
     */
    public static String gatewayUrl = SAFETY_GATEWAY_URL;
    public static Map<String, String> kopHeaders;
    public static String appKey = "";
    public static String appSecret = "";

    public static String getAppKey() {
        return GatewayConfig.appKey;
    }

    public static String getAppSecret() {
        return GatewayConfig.appSecret;
    }

    public static String getGatewayUrl() {
        return gatewayUrl;
    }


    public static void configure(IEnvContext env) {
        if (env != null) {
            setGatewayUrl(env.getUrlKop());
            setKopHeaders(env.getKopHeaders());
        }
    }

    /**
     * A null or empty URL is ignored and the current one is kept.
     */
    public static void setGatewayUrl(String gatewayUrl) {
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }


    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    public static void setKopHeaders(Map<String, String> kopHeaders) {
        // The map is copied, so later changes by the caller do not leak in. A null map clears them.
        GatewayConfig.kopHeaders = kopHeaders == null ? null : new HashMap<String, String>(kopHeaders);
    }

    /**
     * Does nothing for a null context. A context that returns null for its key or secret leaves
     * the stored value as it was.
     */
    public static void applyContext(ITrackerContext ctx) {
        if (ctx != null) {
            setAppKey(ctx.getAppKey());
            setAppSecret(ctx.getAppSecret());
        }
    }

    /**
     * A null key is ignored but an empty string is stored, unlike setGatewayUrl, which also
     * ignores empty input.
     */
    public static void setAppKey(String appKey) {
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

}
