/*
 * Each call reads the ticket, the city id and the base url afresh from their services, so a login
 * or a city change shows in the next request built. Both methods decide the host through
 * isOwnHost, which parses both urls on every call.
 */
package com.didi.sdk.foundation.net.biz;

import android.text.TextUtils;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.foundation.net.NetConstants;
import com.didi.sdk.foundation.net.NetParam;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Headers and params of a request as they go out. A request to the program's own host (the base url of
 * {@link HostProvider}) also carries the common keys of {@link NetConstants} that the program has a value for:
 * the account's ticket and the city id (as a param and as a header). A key the request sets
 * itself keeps its value; other hosts get only the request's own params.
 */
public final class CommonReqHandle {
    private CommonReqHandle() {
    }

    public static Map<String, String> buildHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        String cityId = LocationService.getInstance().getCityId();
        // A null or empty city id sends no header at all rather than an empty one.
        if (isOwnHost(url) && !TextUtils.isEmpty(cityId)) {
            headers.put(NetConstants.HeaderParams.CITY_ID_HEADER, cityId);
        }
        return headers;
    }

    public static Map<String, Object> buildParams(NetParam request, String url) {
        Map<String, Object> params = new HashMap<>();
        if (isOwnHost(url)) {
            String ticket = AccountService.getInstance().getTicket();
            if (!TextUtils.isEmpty(ticket)) {
                params.put(NetConstants.CommonParams.TICKET, ticket);
            }
            String cityId = LocationService.getInstance().getCityId();
            if (!TextUtils.isEmpty(cityId)) {
                params.put(NetConstants.CommonParams.CITY_ID, cityId);
            }
        }
        // Added last, so the request's own value wins: a request that sets the city id key to "2"
        // while the location says "1" sends "2".
        params.putAll(request.getParams());
        return params;
    }

    private static boolean isOwnHost(String url) {
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl own = HttpUrl.parse(HostProvider.getInstance().getBaseUrl());
        return target != null && own != null && target.host().equals(own.host()) && target.port() == own.port();
    }
}
