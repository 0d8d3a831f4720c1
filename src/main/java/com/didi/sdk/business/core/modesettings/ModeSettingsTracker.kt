/*
 * Reports the destination-level click as one uniform analytics event, sending an empty level
 * string when the level is null.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.UniformService

/** Events of the mode-settings page. */
object ModeSettingsTracker {

    /** The driver chose a destination level, named by its title. */
    @JvmStatic
    fun onLevelSelected(level: String?) {
        UniformService.create().trackEvent("hh_modesettings_dest_level_ck", mapOf("level" to level.orEmpty()))
    }
}
