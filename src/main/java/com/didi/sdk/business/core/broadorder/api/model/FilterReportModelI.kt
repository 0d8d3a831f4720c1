/*
 * Gives the report params as a map whose values may be null.
 */
package com.didi.sdk.business.core.broadorder.api.model

/** What a filter adds to the location report for the order it matches. */
interface FilterReportModelI {
    fun toReportParams(): Map<String, Any?>
}
