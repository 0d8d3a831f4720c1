/*
 * Order state read through small predicates. isRecordable needs a RecordInfo with flag 1, the
 * status checks compare mStatus with the constants, and shouldClearExtend needs mClearExtend to be
 * exactly 1.
 */
package com.peltelin.driver.order_serving.serving.model;

/**
 * 订单信息. Plain fields, so that Gson copies it whole.
 */
public class NOrderInfo {
    /** 去接乘客 */
    public static final int STATUS_PICKING_UP = 1;
    /** 已到达上车点，等待乘客 */
    public static final int STATUS_ARRIVED = 2;
    /** 送驾中 */
    public static final int STATUS_SERVING = 4;
    /** 预结束（顺路单） */
    public static final int STATUS_PRE_FINISHED = 5;
    /** 已结束 */
    public static final int STATUS_FINISHED = 6;

    public String mOrderId;
    public int baseProductId;
    public RecordInfo mRecordInfo;
    public int mStatus;
    public String travelId;
    /** 1 when entering this order ends the extended recording of earlier orders. */
    public int mClearExtend;

    public boolean isRecordable() {
        // A missing RecordInfo means not recordable, the same as flag 0.
        return mRecordInfo != null && mRecordInfo.flag == 1;
    }

    public boolean isFinished() {
        // Only status 6 counts as finished. A pre-finished order (5) is not finished, so
        // OrderCache.getServingOrders still lists it.
        return mStatus == STATUS_FINISHED;
    }

    public boolean isPreFinished() {
        return mStatus == STATUS_PRE_FINISHED;
    }

    public boolean isPickingUp() {
        return mStatus == STATUS_PICKING_UP;
    }

    public boolean shouldClearExtend() {
        return mClearExtend == 1;
    }
}
