/*
 * Reads the Apollo toggle for the recovery report; true when the toggle allows it.
 */
package com.peltelin.driver.other.recoverreport

import com.didichuxing.apollo.sdk.Apollo

/**
 * The Apollo switch of the app-kill recovery report.
 */
object DownloadListener {
    @JvmStatic
    fun isApolloEnabled(): Boolean = Apollo.getToggle("hhdriver_terminate_app_report").allow()
}
