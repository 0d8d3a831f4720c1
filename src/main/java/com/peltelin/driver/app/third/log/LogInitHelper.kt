/*
 * Sets up the log service once with the application, the debug flag, an upload endpoint, the
 * current user's phone and uid, and a crash-message builder.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.UserInfoProvider
import com.peltelin.driver.util.CrashReportHelper
import kotlin.jvm.JvmStatic

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // Phone and uid are read only here, and null becomes an empty string, so values set after
        // init never reach this config. The crash lambda runs for each throwable, which may be
        // null, and builds the message from the app.
        LogService.getInstance().init(
            LogConfig.Builder()
                .setApplication(app)
                .setDebug(AppEnvironment.getInstance().isDebuggable)
                .setUploadUrl("https://catchdata.example/")
                .setPhone(UserInfoProvider.getInstance().phone ?: "")
                .setUid(UserInfoProvider.getInstance().getUid() ?: "")
                .setCrashMessageProvider { throwable: Throwable? ->
                    CrashReportHelper.createCrashMessage(
                        app,
                        throwable
                    )
                }
                .build()
        )
    }
}
