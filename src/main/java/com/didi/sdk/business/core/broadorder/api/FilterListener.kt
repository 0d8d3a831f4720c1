/*
 * Lets one filter test both order shapes, BroadOrderI and FilterOrderI, and name its type. The
 * type's value is the integer that markFiltered records, and the report model may be null.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI
import com.didi.sdk.business.core.broadorder.api.model.FilterReportModelI

/** An order filter, found through the service registry. */
interface FilterListener {
    fun matches(order: BroadOrderI): Boolean

    fun matches(order: FilterOrderI): Boolean

    fun getType(): FilterType

    fun getReportModel(): FilterReportModelI?

    /** Why an order was filtered; value is what markFiltered records. */
    interface FilterType {
        fun getValue(): Int
    }
}
