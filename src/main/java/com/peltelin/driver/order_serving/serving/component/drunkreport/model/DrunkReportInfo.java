/*
 * Parsed answer of the report-info request. data carries the question id and text and is null
 * unless the response fills it.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 酒驾举报信息: the question shown while waiting for the passenger.
 */
public class DrunkReportInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
        public String questionId;
        public String question;
    }
}
