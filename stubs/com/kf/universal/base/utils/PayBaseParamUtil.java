// Stand-in for the outside pay SDK (com.kf.universal.base.utils.PayBaseParamUtil): the host's base parameters for pay requests (uuid, token, ...), as the host set them.
package com.kf.universal.base.utils;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PayBaseParamUtil {

    private static final Map<String, Object> PARAMS = new LinkedHashMap<>();

    private PayBaseParamUtil() {
    }

    public static synchronized void setParam(String key, Object value) {
        if (value == null) {
            PARAMS.remove(key);
        } else {
            PARAMS.put(key, value);
        }
    }

    public static synchronized void setParamMap(Map<String, ?> params) {
        PARAMS.clear();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) {
                    PARAMS.put(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** The parameter as text, or null when unset. */
    public static synchronized String getParam(Context context, String key) {
        Object value = PARAMS.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** A copy of all parameters. */
    public static synchronized Map<String, Object> getParamMap(Context context) {
        return new LinkedHashMap<>(PARAMS);
    }
}
