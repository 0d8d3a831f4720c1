/*
 * Plain holder for the county-order setting; every field is nullable, so an absent region or info
 * object simply stays null.
 */
package com.didi.sdk.business.core.modesettings.model

/** The county-order switch of the mode settings. */
class CountyOrder {
    var region: CountyRegion? = null

    class CountyRegion {
        /** false hides the folded row. */
        var isUseFold: Boolean? = null
        var info: Info? = null
    }

    class Info {
        var hint: String? = null
        var url: String? = null
    }
}
