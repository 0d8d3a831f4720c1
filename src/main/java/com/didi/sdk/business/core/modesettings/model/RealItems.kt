package com.didi.sdk.business.core.modesettings.model

/** The destination-level choices of the mode settings. */
class RealItems {

    /** One destination level: its title and description, and selected 1 for the chosen level, else 0. */
    class IsDirect(var title: String? = null, var desc: String? = null, var selected: Int = 0)
}
