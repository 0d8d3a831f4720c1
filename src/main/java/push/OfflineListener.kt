package push

import marker.PublicApi

/**
 * 长连接断开监听器
 */
@PublicApi
interface OfflineListener {
    /**
     * 离线状态变化的回调
     * @param isOffline 是否离线
     */
    fun onOfflineChanged(isOffline: Boolean)
}
