/*
 * Sends an Omega tracking event for the result of a walking navigation line request. The status
 * code is always sent, and the order id only when it is non-blank. The entrance scene picks the
 * event name and, for some scenes, a page id.
 */
package walk.navigation.line

import com.didichuxing.omega.sdk.Omega

object NavigationStatusReporter {
    const val STATUS_NO_RESULT = 6           //无导航线数据
    const val STATUS_LOCATION_FAILED = 1     //用户定位失败
    const val STATUS_OVER_DISTANCE_LIMIT = 2 //超过距离限制
    const val STATUS_REQUEST_FAILED = 3      //请求失败
    const val STATUS_RESULT_STRAIGHT_LINE = 4//返回测地线
    const val STATUS_RESULT_CURVE = 5        //返回曲线

    private const val EVENT_NAME_COMMON = "map_walk_navigation_sw"
    private const val EVENT_NAME_ORDER_END = "map_finish_walk_navigation_sw"
    private const val EVENT_NAME_ON_TRIP = "map_dropoff_walk_navigation_sw"

    private const val PAGE_ID_CALL_WAIT = "callwait"

    private const val PAGE_ID_PICK_WAIT = "pickwait"
    fun report(orderId: String?, status: Int, entranceSence: String) {
        val map: MutableMap<String, Any> = HashMap()
        if (!orderId.isNullOrBlank()) {
            map["orderId"] = orderId
        }
        map["status"] = status
        // call_wait and wait_pick share the common event and differ only by page_id. order_end and
        // on_trip get their own events without page_id. Any other scene falls back to the common
        // event without page_id.
        val eventName = when (entranceSence) {
            "call_wait" -> {
                map["page_id"] = PAGE_ID_CALL_WAIT
                EVENT_NAME_COMMON
            }

            "wait_pick" -> {
                map["page_id"] = PAGE_ID_PICK_WAIT
                EVENT_NAME_COMMON
            }

            "order_end" -> {
                EVENT_NAME_ORDER_END
            }

            "on_trip" -> {
                EVENT_NAME_ON_TRIP
            }

            else -> {
                EVENT_NAME_COMMON
            }
        }
        Omega.trackEvent(eventName, map)
    }
}
