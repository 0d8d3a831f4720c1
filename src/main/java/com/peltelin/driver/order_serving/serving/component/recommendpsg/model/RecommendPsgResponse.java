/*
 * Parsed recommended-passenger answer. RecommendPsgPresenter hides its view when data is null and
 * shows the title and content otherwise.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 推荐乘客
 */
public class RecommendPsgResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public String title;
        public String content;
    }
}
