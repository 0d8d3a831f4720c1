/*
 * Exposes four separate boolean states; nothing here makes them exclude one another.
 */
package com.didi.sdk.business.core.broadorder.api.model

/** An order the driver serves, with the states the location report and the filters look at. */
interface FilterOrderI {
    fun isCompleted(): Boolean

    fun isCancelled(): Boolean

    fun isTransferred(): Boolean

    fun isPending(): Boolean
}
