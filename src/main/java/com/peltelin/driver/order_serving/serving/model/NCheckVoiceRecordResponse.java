/*
 * Parsed recording-check answer with, per order, its id, base product id and extended recording
 * time in seconds. The time is kept as a Number, so readers choose the numeric type and must
 * handle null.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;

/**
 * 录音检查接口的返回: the orders whose recording is extended.
 */
public class NCheckVoiceRecordResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public ArrayList<RecordData> recordList;

        public static class RecordData {
            public String orderId;
            public int baseProductId;
            /** 延长录音时长，秒 */
            public Number voiceRecordExtensionTime;
        }
    }
}
