/*
 * Acts as a push listener, registered through ServiceProvider, that reports message arrival. Its
 * key ties it to the app push message request type. Each matching message is decoded as a protobuf
 * PushMsg, and if a p_id is present a GET is sent to the msgmonitor update path. That request
 * carries the arrival state, the push client token and the push user's extra params.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Wire
import spi.ServiceProvider

@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload : PushReceiveListener<ByteArrayPushResponse>, PushKey {

    companion object {
        /**
         * Sent as the state value of the arrival report.
         */
        private const val MSG_ARRIVED_PASS = 3

        /**
         * Lazily created once and shared by every instance in the process.
         */
        private val sWire: Wire by lazy {
            Wire()
        }
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        // Messages of any other type are ignored.
        val message = if (MsgType.kMsgTypeAppPushMessageReq.value == response.msgType) response else null
        message?.let {
            // A decode failure becomes null, so a malformed payload reports nothing and throws
            // nothing.
            val pushMsg = kotlin.runCatching {
                sWire.parseFrom(response.originData, PushMsg::class.java)
            }.getOrNull()?.takeIf {
                it.p_id != null
            }
            pushMsg?.let {
                reportMsgArrived(it.p_id.toString())
            }
        }
    }

    private fun reportMsgArrived(pid: String) {
        // The callback is null, so the outcome is ignored. Because addPushParams merges
        // afterwards, an extra param named p_id, state or token replaces these values.
        NetRequestManager.getInstance().request<Any>(NetParam.Builder().setRequestType(NetRequestType.GET).setBaseUrl(NetRequestManager.buildUrl(SpiDepsApi.getHost())).setPath("/server/msgmonitor/update").putAllParams(PushFlavorConfig.addPushParams(mutableMapOf("p_id" to pid, "state" to MSG_ARRIVED_PASS, "token" to PushClient.getClient().option.token))).build(), null)
    }

}
