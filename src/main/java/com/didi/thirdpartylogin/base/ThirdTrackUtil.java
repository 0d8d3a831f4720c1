/*
 * Builds one tracking report: parameters are collected with chained put calls. track then hands
 * the name, type and map to ThirdPartyLoginManager.reportTrack, which drops the report if there is
 * no listener, no provider or no name.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {
    public String eventName;
    public String eventType;
    public Map<String, Object> params;

    public ThirdTrackUtil(String eventName) {
        this.eventName = eventName;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil(String eventName, String eventType) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil put(String key, Object value) {
        // Empty keys and null values are skipped silently; a repeated key keeps the last value.
        if (params != null && !TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public void track(AbsThirdPartyLoginBase provider) {
        ThirdPartyLoginManager.reportTrack(provider, eventName, eventType, params);
    }

}
