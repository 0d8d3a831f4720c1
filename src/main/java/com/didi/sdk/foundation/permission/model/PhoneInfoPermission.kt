package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService

class PhoneInfoPermission private constructor() : TipsPermission(), PermissionService.PhoneInfo {
    override fun tipsTitle(): String? = null

    override fun tipsContent(): String? = null

    companion object {
        private val INSTANCE = PhoneInfoPermission()

        @JvmStatic
        fun getInstance(): PhoneInfoPermission = INSTANCE
    }
}
