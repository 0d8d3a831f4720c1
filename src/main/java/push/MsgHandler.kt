/*
 * Public-API handler contract: a priority plus a nullable string message callback.
 */
package push

import marker.PublicApi

@PublicApi
interface MsgHandler {
    fun priority(): Int
    fun handleMessage(msg: String?)
}
