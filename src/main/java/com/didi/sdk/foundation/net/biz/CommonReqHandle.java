package com.didi.sdk.foundation.net.biz;

import com.didi.sdk.foundation.net.NetParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers and params of a request as they go out.
 */
public final class CommonReqHandle {
    private CommonReqHandle() {
    }

    public static Map<String, String> buildHeaders(String url) {
        return new HashMap<>();
    }

    public static Map<String, Object> buildParams(NetParam request, String url) {
        return new HashMap<>(request.getParams());
    }
}
