/*
 * Single instance, reached through getInstance, that gives the Bluetooth kind of PermissionService
 * its tips window title and text. Both are read from HHPermissionConstants on every call, not
 * cached.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.permission.HHPermissionConstants

class BluetoothPermissions private constructor() : TipsPermission(), PermissionService.Bluetooth {
    override fun tipsTitle(): String? = HHPermissionConstants.bluetoothTipsWindowTitle()

    override fun tipsContent(): String? = HHPermissionConstants.bluetoothTipsWindowContent()

    companion object {
        private val INSTANCE = BluetoothPermissions()

        @JvmStatic
        fun getInstance(): BluetoothPermissions = INSTANCE
    }
}
