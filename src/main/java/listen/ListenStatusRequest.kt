/*
 * Builds one POST to the path dGetListenStatus on the host's base URL and maps its response onto
 * the two callback methods. The request asks for delivery on the main thread, and force turns the
 * cache off.
 */
package listen

import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Fetches the driver's listen status (force: bypass the cache); errno 0 is success. */
class ListenStatusRequest(private val force: Boolean) {
    interface Callback {
        fun onError(errno: Int, errmsg: String?)

        fun onSuccess()
    }

    fun send(callback: Callback): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(HostProvider.getInstance().getBaseUrl())
            .setPath("dGetListenStatus")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .setEnableCache(!force)
            .build()
        // Returns whatever requestNew hands back, unchanged.
        return NetRequestManager.getInstance().requestNew(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // Only a response with errno 0 counts as success. A null response gives
                // onError(-1, null), and errno 5 with the message "busy" gives onError(5, "busy").
                if (response != null && response.errno == 0) {
                    callback.onSuccess()
                } else {
                    callback.onError(response?.errno ?: -1, response?.errmsg)
                }
            }

            // Errors reported by the network layer are mapped the same way, with -1 when there is
            // no response.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onError(response?.errno ?: -1, response?.errmsg)
            }
        })
    }
}
