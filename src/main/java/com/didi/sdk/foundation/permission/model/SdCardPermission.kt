package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.permission.HHPermissionConstants

class SdCardPermission private constructor() : TipsPermission(), PermissionService.SdCard {
    override fun tipsTitle(): String? = HHPermissionConstants.sdcardTipsWindowTitle()

    override fun tipsContent(): String? = HHPermissionConstants.sdcardTipsWindowContent()

    companion object {
        private val INSTANCE = SdCardPermission()

        @JvmStatic
        fun getInstance(): SdCardPermission = INSTANCE
    }
}
