/*
 * Keeps per-key host overrides in one concurrent map shared by all callers; setHost writes it, and
 * getHost, getInviteBaseUrl and getBaseUrl read it, with every lookup falling back to getBaseUrl's
 * chain. Nothing is cached, so a change to the map, the system property or the server environment
 * shows on the next call.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.config.ServerEnvironment;

/**
 * Server hosts of the app. The base url is the one set, else the system property
 * {@value #HOST_PROPERTY} (how a run points the program at a server of its own, such as one on
 * 127.0.0.1), else the API base of the current {@link ServerEnvironment}; it ends in "/", since the
 * paths that go with it don't start with one. Every other host (invite, pay, any key) is the one set
 * under its key, else the base url.
 */
public final class HostProvider {
    public static final String KEY_BASE = "base";
    public static final String KEY_INVITE = "invite";
    public static final String KEY_PAY = "pay";
    public static final String KEY_HTTP_DNS = "httpdns";
    public static final String HOST_PROPERTY = "driver.host";

    private static final HostProvider INSTANCE = new HostProvider();

    /**
     * Never holds an empty url, since setHost removes the key instead; ConcurrentHashMap also
     * rejects null keys and values.
     */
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
        String url = hosts.get(KEY_BASE);
        if (url == null) {
            url = System.getProperty(HOST_PROPERTY);
        }
        if (TextUtils.isEmpty(url)) {
            url = ServerEnvironment.getInstance().getApiBaseUrl();
        }
        // Adds the trailing slash only when it is missing: a base ending in .../v1 becomes
        // .../v1/, and one already ending in / is returned unchanged.
        return url.endsWith("/") ? url : url + "/";
    }

    public String getInviteBaseUrl() {
        return getHost(KEY_INVITE);
    }

    public String getHost(String key) {
        // Checks for a null key first because ConcurrentHashMap.get throws on null, so a null key
        // gets the base url. An override found here is returned as stored, without the trailing
        // slash that getBaseUrl adds.
        final String url = key == null ? null : hosts.get(key);
        return url != null ? url : getBaseUrl();
    }
}
