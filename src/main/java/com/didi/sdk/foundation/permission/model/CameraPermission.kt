/*
 * Single instance, reached through getInstance, that gives the Camera kind of PermissionService
 * its tips window title and text. Both are read from HHPermissionConstants on each call, not
 * cached.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.permission.HHPermissionConstants

class CameraPermission private constructor() : TipsPermission(), PermissionService.Camera {
    override fun tipsTitle(): String? = HHPermissionConstants.cameraTipsWindowTitle()

    override fun tipsContent(): String? = HHPermissionConstants.cameraTipsWindowContent()

    companion object {
        private val INSTANCE = CameraPermission()

        @JvmStatic
        fun getInstance(): CameraPermission = INSTANCE
    }
}
