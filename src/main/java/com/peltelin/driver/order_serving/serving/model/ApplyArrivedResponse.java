/*
 * Parsed arrival-application answer. getInterceptModel returns data as it is, or null when the
 * response carries no intercept.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 申请到达的返回: the intercept to show before arriving.
 */
public class ApplyArrivedResponse extends BaseNetResponse {
    public InterceptModel data;

    public InterceptModel getInterceptModel() {
        return data;
    }
}
