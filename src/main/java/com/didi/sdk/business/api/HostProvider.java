package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.config.ServerEnvironment;

/**
 * Server hosts of the app. The base url is the one set, else the API base of the current
 * {@link ServerEnvironment}; every other host (invite, pay, any key) is the one set under its key,
 * else the base url.
 */
public final class HostProvider {
    public static final String KEY_BASE = "base";
    public static final String KEY_INVITE = "invite";
    public static final String KEY_PAY = "pay";
    public static final String KEY_HTTP_DNS = "httpdns";

    private static final HostProvider INSTANCE = new HostProvider();

    private final Map<String, String> hosts = new ConcurrentHashMap<>();

    private HostProvider() {
    }

    public static HostProvider getInstance() {
        return INSTANCE;
    }

    /** Sets the host for a key; a null or empty url removes it. */
    public void setHost(String key, String url) {
        if (TextUtils.isEmpty(url)) {
            hosts.remove(key);
        } else {
            hosts.put(key, url);
        }
    }

    public String getBaseUrl() {
        final String url = hosts.get(KEY_BASE);
        return url != null ? url : ServerEnvironment.getInstance().getApiBaseUrl();
    }

    public String getInviteBaseUrl() {
        return getHost(KEY_INVITE);
    }

    public String getHost(String key) {
        final String url = key == null ? null : hosts.get(key);
        return url != null ? url : getBaseUrl();
    }
}
