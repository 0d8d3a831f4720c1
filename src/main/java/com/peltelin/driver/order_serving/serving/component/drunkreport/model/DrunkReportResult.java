/*
 * Parsed answer of the report request. data holds the result text and is null unless the response
 * fills it.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 酒驾举报结果
 */
public class DrunkReportResult extends BaseNetResponse {
    public Data data;

    public static class Data {
        /** 结果文案 */
        public String text;
    }
}
