/*
 * Reports analytics events for the order selector screen through UniformService. Each static
 * method builds a new parameter map from its arguments and sends it under one fixed event name.
 * The calls share no state and can happen in any order. Three page-name string constants sit
 * alongside the methods.
 */
package tj

import com.didi.sdk.business.api.UniformService

class OrderSelectorTracker {
    companion object {
        const val ORDER_SELECTOR_PAGE = "order_selector"

        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"

        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        @JvmStatic
        fun trackCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            // HashMap<String, Any?> lets a null session or order id go through as a null value
            // instead of being dropped or rejected here; the dispatch type is stored under the key
            // module.
            val params = HashMap<String, Any?>().also {
                it["session_id"] = sessionId
                it["order_id"] = orderId
                it["module"] = orderDispatchType
            }
            UniformService.create().trackEvent("hh_choose_order_card_pick_ck", params)
        }

        @JvmStatic
        fun trackCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params = HashMap<String, Any?>().also {
                it["session_id"] = sessionId
                it["order_id"] = orderId
                it["module"] = orderDispatchType
                // Unlike trackCardPick, this card exposure event also carries a fixed page label
                // literal.
                it["page"] = "选单大厅"
            }
            UniformService.create().trackEvent("hh_choose_order_card_sw", params)
        }

        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val params = HashMap<String, Any?>().also {
                it["session_id"] = sessionId
                it["page"] = "选单大厅"
            }
            UniformService.create().trackEvent("hh_choose_order_sort_icon_ck", params)
        }

        @JvmStatic
        fun trackPageShow(sessionId: String?) {
            val params = HashMap<String, Any?>().also {
                it["session_id"] = sessionId
            }
            UniformService.create().trackEvent("hh_choose_order_pg_sd", params)
        }

        @JvmStatic
        fun trackRefresh() {
            // This event carries no parameters, so no session id is attached to refresh clicks.
            UniformService.create().trackSimpleEvent("hh_choose_order_refresh_ck")
        }

        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            val params = HashMap<String, Any?>().also {
                it["session_id"] = sessionId
                it["sort_name"] = sortName
                it["page"] = "选单大厅"
            }
            UniformService.create().trackEvent("hh_choose_order_sort_confirm_ck", params)
        }

        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            val params = HashMap<String, Any?>().also {
                it["session_id"] = sessionId
                // The status integer is sent as given; this method does not check its value.
                it["status"] = status
            }
            UniformService.create().trackEvent("hh_choose_order_pg_sw", params)
        }
    }
}
