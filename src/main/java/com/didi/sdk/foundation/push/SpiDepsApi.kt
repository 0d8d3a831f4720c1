package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AccountService
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.HostProvider

/**
 * What the push module takes from the host app: its hosts, app id, login ticket and log.
 */
class SpiDepsApi {

    fun logInfo(prefix: String, msg: String) {
        AppLogger.instance().info(TAG, prefix + msg)
    }

    fun logError(prefix: String, msg: String) {
        AppLogger.instance().error(TAG, prefix + msg)
    }

    companion object {
        private const val TAG = "Push"
        const val HOST_KEY_PUSH = "push"
        const val HOST_KEY_PASSPORT = "passport"

        @JvmStatic
        val instance = SpiDepsApi()

        /** The push server's host; the app's base url unless one is set under [HOST_KEY_PUSH]. */
        @JvmStatic
        fun getHost(): String = HostProvider.getInstance().getHost(HOST_KEY_PUSH)

        /** The passport (login) server's host; the base url unless one is set under [HOST_KEY_PASSPORT]. */
        @JvmStatic
        fun getPassportHost(): String = HostProvider.getInstance().getHost(HOST_KEY_PASSPORT)

        /** The app's id toward the passport: its package name. */
        @JvmStatic
        fun getAppId(): String = BusinessContext.instance().appContext.packageName

        @JvmStatic
        fun getTicket(): String? = AccountService.getInstance().getTicket()
    }
}
