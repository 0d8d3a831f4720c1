package push

import marker.PublicApi

/**
 * 长连接连接状态监听器
 */
@PublicApi
interface ConnectionListener
