/*
 * Holds the record flag as an int. NOrderInfo.isRecordable compares it with 1.
 */
package com.peltelin.driver.order_serving.serving.model;

/**
 * 订单的录音信息: flag 1 means the order may be recorded.
 */
public class RecordInfo {
    public int flag;

    public RecordInfo(int flag) {
        this.flag = flag;
    }
}
