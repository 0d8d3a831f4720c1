package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.permission.HHPermissionConstants

class NotificationPermissions private constructor() : TipsPermission(), PermissionService.Notification {
    override fun tipsTitle(): String? = HHPermissionConstants.notificationTipsWindowTitle()

    override fun tipsContent(): String? = HHPermissionConstants.notificationTipsWindowContent()

    companion object {
        private val INSTANCE = NotificationPermissions()

        @JvmStatic
        fun getInstance(): NotificationPermissions = INSTANCE
    }
}
