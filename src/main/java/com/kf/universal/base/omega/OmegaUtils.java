/*
 * Sends tracking events through Omega, first adding order fields from the pay params held in
 * OrderStore so each event can be matched to its order.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    public static void trackEvent(String eventId) {
        trackEventWithParams(eventId, null);
    }

    /**
     * When pay params exist, the order fields are put into the caller's own map, which changes
     * that map and overwrites any keys of the same name. With no stored params, the map, even if
     * null, goes to Omega unchanged.
     */
    public static void trackEventWithParams(String eventId, @Nullable Map<String, Object> params) {
        UniversalPayParams universalPayParams = OrderStore.INSTANCE.getPayParams();
        if (universalPayParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(OmegaConstant.EventKey.BUSINESS_ID, universalPayParams.bid);
            params.put(OmegaConstant.EventKey.ORDER_ID, universalPayParams.oid);
            params.put(OmegaConstant.EventKey.ORDER_STATUS, universalPayParams.orderStatus);
            params.put(OmegaConstant.EventKey.CAR_LEVEL, universalPayParams.carLevel);
            // prepay orders always report source 1
            params.put(OmegaConstant.EventKey.SOURCE, universalPayParams.isPrepay ? 1 : universalPayParams.source);
        }
        Omega.trackEvent(eventId, params);
    }
}
