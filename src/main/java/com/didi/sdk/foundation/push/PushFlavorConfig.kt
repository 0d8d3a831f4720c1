/*
 * Builds request parameters and re-registers push after a kick-off error. addPushParams copies the
 * push user's extra params into a caller's map. The kick-off path asks the passport push-ticket
 * endpoint for a new ticket when the push user is logged in, and reports the outcome through the
 * callback. The companion-level mRetry counter is shared by every call: the public entry resets
 * it, and the retry path increments it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson
import push.PushSdk

class PushFlavorConfig {

    companion object {

        @JvmStatic
        fun addPushParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // If userInfo, extra or its params are null or empty, the map comes back unchanged;
            // otherwise keys from extra replace caller entries with the same name.
            val extra = PushSdk.getInstance().userInfo?.extra
            val replenisher = extra?.getParams()
            if (replenisher != null && replenisher.isNotEmpty()) {
                map.putAll(replenisher)
            }
            // The same map instance is returned, mutated in place, so callers can chain it into
            // putAllParams.
            return map
        }

        /**
         * With 1, an errno 50000 answer allows one more request: the first 50000 at mRetry 0
         * retries and sets mRetry to 1, and a second 50000 calls onError(50000).
         */
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000
        /**
         * Held in the companion, so overlapping kick-off flows share and reset the same count.
         */
        private var mRetry = 0

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            addPushOnKickOffError(callback, true)
        }

        // The retry itself keeps the counter, so MAX_RETRY caps the attempts
        private fun addPushOnKickOffError(callback: PushConnStateListener.Callback?, resetRetry: Boolean) {
            PushSdk.getInstance().userInfo?.run {
                if (isLogin) {
                    // Only the public entry passes true; the retry passes false so the count
                    // survives into the next attempt.
                    if (resetRetry) {
                        mRetry = 0
                    }
                    NetRequestManager.getInstance().request(
                            NetParam.Builder().setBaseUrl(NetRequestManager.buildUrl(SpiDepsApi.getPassportHost()))
                                    .setPath("/passport/login/v5/pushTicket")
                                    .putParam("q", Gson().toJson(mapOf("appid" to SpiDepsApi.getAppId(), "ticket" to SpiDepsApi.getTicket()))).build(),
                            object : NetRequestCallback<BaseNetResponse> {
                                override fun onReceiveResponse(p0: String?, p1: BaseNetResponse) {
                                    callback?.run {
                                        when {
                                            p1.errno == 0 -> onSuccess()
                                            p1.errno == ERROR_INTERNAL -> {
                                                if (mRetry < MAX_RETRY) {
                                                    mRetry++
                                                    addPushOnKickOffError(callback, false)
                                                } else {
                                                    onError(p1.errno)
                                                }
                                            }
                                            else -> {
                                                onError(p1.errno)
                                            }
                                        }
                                    }
                                }

                                // A transport-level failure is reported as -1 and is never
                                // retried, whatever response object arrives.
                                override fun onReceiveError(p0: String?, p1: BaseNetResponse?) {
                                    callback?.run {
                                        onError(-1)
                                    }
                                }

                            })
                    // Returning here skips the fallback below; the callback is answered later from
                    // the request callbacks.
                    return
                }
            }
            // Reached when there is no user info or the user is not logged in, reported as -1.
            callback?.run {
                onError(-1)
            }
        }

    }

}
