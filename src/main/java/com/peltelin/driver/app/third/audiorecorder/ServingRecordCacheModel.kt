/*
 * Holds one cached order with its extended-recording duration. updateOrderInfo reports whether the
 * record flag changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * One cached order of the serving recording, with its remaining extended-recording duration in seconds.
 */
class ServingRecordCacheModel(orderInfo: NOrderInfo, var duration: Long) {
    var orderInfo: NOrderInfo = orderInfo
        private set

    fun updateDuration(duration: Long) {
        this.duration = duration
    }

    /** Takes the new order info; true when its record flag changed. */
    fun updateOrderInfo(orderInfo: NOrderInfo): Boolean {
        // Safe calls make a missing RecordInfo compare as null. Going from null to flag 0 counts
        // as a change, and so does going from 1 to 0.
        val changed = this.orderInfo.mRecordInfo?.flag != orderInfo.mRecordInfo?.flag
        this.orderInfo = orderInfo
        return changed
    }
}
