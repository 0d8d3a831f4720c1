/*
 * Shared key strings and default numeric limits for location reporting, kept as compile-time
 * constants in a companion object.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        const val PARAM_COLLECT_INFO = "param_collect_info"
        const val PARAMS_OID = "params_oid"

        /**
         * The largest Int value, the widest default this field can hold.
         */
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE
        const val DEFAULT_LOC_BATCH_SIZE = 500
        const val DEFAULT_REPORT_INTERVAL = 12
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 10
    }
}
