/*
 * Runs DNS work one task at a time on a single, lazily started background thread. A task that
 * throws sets HttpDnsManager.isInitFail and is logged and tracked.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import dnslog.NLog
import java.util.concurrent.Executors

private const val tag = "manager"

private val dnsExecutor by lazy { Executors.newSingleThreadExecutor() }

internal fun runOnDnsThread(run: () -> Unit) {
    // The returned Future is discarded, so the catch below is the only place where task errors
    // surface.
    dnsExecutor.submit(Runnable {
        try {
            run()
        } catch (e: Throwable) {
            HttpDnsManager.isInitFail = true
            try {
                NLog.e(tag, "thread error", e)
                Omega.trackEvent("tech_lolly_dns_thread_error", hashMapOf(
                    "thread_error" to e.message,
                    "after_init" to System.currentTimeMillis() - HttpDnsManager.initTime
                ))
            } catch (ignore: Throwable) {
                // Failures while reporting are ignored
            }
        }
    })
}
