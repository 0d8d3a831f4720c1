/*
 * Read-only getters the app implements; matchUrl decides for each url, with its rule left to the
 * implementation.
 */
package com.didi.sdk.foundation.net.core.initconfig;

import java.util.List;

/**
 * Settings of the new request client: with none, NetRequestManager creates no new client.
 */
public interface INetNewRequestConfig {
    List<String> getAllowList();

    List<String> getBlockList();

    boolean isEnabled();

    String getUid();

    String getUrl();

    int getAppId();

    boolean matchUrl(String url);
}
