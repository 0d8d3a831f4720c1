/*
 * Declares one no-argument callback, onReport, that implementers receive notifications through.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

//上报监听
interface IReportListener {
    fun onReport()
}
