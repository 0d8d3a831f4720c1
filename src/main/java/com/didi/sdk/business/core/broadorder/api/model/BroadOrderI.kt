/*
 * The filters need only the order id, which may be null.
 */
package com.didi.sdk.business.core.broadorder.api.model

/** A broadcast order as the order filters see it. */
interface BroadOrderI {
    fun getOrderId(): String?
}
