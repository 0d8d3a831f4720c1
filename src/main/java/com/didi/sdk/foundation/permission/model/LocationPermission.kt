/*
 * Single instance, reached through getInstance, that gives the Location kind of PermissionService
 * its tips window title and text. Both are read from HHPermissionConstants on each call, not
 * cached.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.permission.HHPermissionConstants

class LocationPermission private constructor() : TipsPermission(), PermissionService.Location {
    override fun tipsTitle(): String? = HHPermissionConstants.locTipsWindowTitle()

    override fun tipsContent(): String? = HHPermissionConstants.locTipsWindowContent()

    companion object {
        private val INSTANCE = LocationPermission()

        @JvmStatic
        fun getInstance(): LocationPermission = INSTANCE
    }
}
