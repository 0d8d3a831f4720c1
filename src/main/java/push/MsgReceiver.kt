package push

import pg.DmcMsg
import marker.PublicApi

/**
 * 消息监听器
 */
@PublicApi
interface MsgReceiver<T> {
    /**
     * 监听哪些类型
     */
    fun getTargetMsgTypes(): IntArray

    /**
     * 收到相应类型消息的回调
     */
    fun onReceived(dmcMsg: DmcMsg<T>)
}
