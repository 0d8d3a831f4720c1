/*
 * Single instance, reached through getInstance, that gives the Calendar kind of PermissionService
 * its tips window title and text. Both are read from HHPermissionConstants on each call, not
 * cached.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.permission.HHPermissionConstants

class CalendarPermission private constructor() : TipsPermission(), PermissionService.Calendar {
    override fun tipsTitle(): String? = HHPermissionConstants.calendarTipsWindowTitle()

    override fun tipsContent(): String? = HHPermissionConstants.calendarTipsWindowContent()

    companion object {
        private val INSTANCE = CalendarPermission()

        @JvmStatic
        fun getInstance(): CalendarPermission = INSTANCE
    }
}
