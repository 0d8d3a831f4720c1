/*
 * Reports user actions on a drop-off point map page to Omega analytics. Each function builds a new
 * string-keyed map from a PoiSelectParam and its own arguments, then sends it as one named event.
 * Null arguments become empty strings because the map's values are typed Any, not Any?. Nothing is
 * kept between calls, so the functions can be called independently and in any order.
 */
package dropoff.tracking

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

/**
 * 下车点地图页埋点
 */
class DropoffMapTracker {
    /**
     * Every member sits in the companion, so callers write DropoffMapTracker.trackPageEnter(param)
     * without creating an instance.
     */
    companion object {
        /**
         * These values match the pageType docs below, but the functions take a plain Int and do
         * not check it against them.
         */
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2 //2- 点选
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3 //3- 拖拽
        /**
         *
         * poi 点击
         * @param pageType  2- 点选 3- 拖拽
         * @param clickType 点击内容类型
         * @param poiId     poi uid
         * @param poiName   poi 名称
         * @param query     搜索关键字
         * @param searchId  POI搜索请求id
         */
        fun trackPoiClick(param: PoiSelectParam<*, *>, pageType: Int, clickType: Int, poiId: String?, poiName: String?, query: String?, searchId: String?) {
            val map = hashMapOf<String, Any>()
            // The uid falls back to an empty string when either the callback or the uid it returns
            // is null.
            map["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""
            map["dropoff_map_page_type"] = pageType
            map["click_type"] = clickType
            map["poi_id"] = poiId ?: ""
            map["poi_name"] = poiName ?: ""
            map["query"] = query ?: ""
            map["searchid"] = searchId ?: ""

            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", map)
        }

        /**
         * 下车点确认 按钮点击
         *
         * @param pageType    2- 点选 3- 拖拽
         * @param poiId       Poi uid
         * @param poiName     Poi 名称
         * @param dropoffId   下车点 uid
         * @param dropoffName 下车点 名称
         * @param searchId    POI搜索请求id
         */
        fun trackDropoffConfirm(param: PoiSelectParam<*, *>, pageType: Int, poiId: String?, poiName: String?, dropoffId: String, dropoffName: String, searchId: String?) {
            val map = hashMapOf<String, Any>()
            map["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""

            map["dropoff_map_page_type"] = pageType
            map["poi_id"] = poiId ?: ""
            map["poi_name"] = poiName ?: ""
            // dropoffId and dropoffName are non-null parameters, so they are stored directly with
            // no empty-string fallback.
            map["dropoff_id"] = dropoffId
            map["dropoff_name"] = dropoffName
            map["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", map)
        }

        /**
         * 页面进入
         */
        fun trackPageEnter(param: PoiSelectParam<*, *>) {
            val map = hashMapOf<String, Any>()
            map["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""

            Omega.trackEvent("map_wyc_select_dropoff_map_page_en", map)
        }


        /**
         *  页面退出
         */
        fun trackPageExit(param: PoiSelectParam<*, *>?, pubPageDuration: Long) {
            val map = hashMapOf<String, Any>()
            // Only this function accepts a nullable param, so an exit event is still sent with an
            // empty passenger_id when param is null.
            map["passenger_id"] = param?.getUserInfoCallback?.getUid() ?: ""
            // The value is divided by 1000 into a Float, so 2500 becomes 2.5 seconds.
            map["pub_page_duration"] = pubPageDuration / 1000f //s
            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", map)
        }

        /**
         * 下车点移动
         */
        fun trackDropoffMove(
                param: PoiSelectParam<*, *>,
                pinCurrentDropoffId: String?,
                pinCurrentDropoffName: String?,
                currentCardOptNum: String?,
                moveReason: String?,
                absorbType: String?,
                searchId: String?
        ) {
            val map = hashMapOf<String, Any>()
            map["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""
            // Among these events, only the move event carries caller_id.
            map["caller_id"] = param.callerId ?: ""
            map["pin_current_dropoff_id"] = pinCurrentDropoffId ?: ""
            map["pin_current_dropoff_name"] = pinCurrentDropoffName ?: ""
            map["current_card_opt_num"] = currentCardOptNum ?: ""
            map["move_reason"] = moveReason ?: ""
            map["absorb_type"] = absorbType ?: ""
            map["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", map)
        }


        /**
         * 提示条 曝光
         */
        fun trackSuggestTipsSwitch(param: PoiSelectParam<*, *>, searchId: String?, haveSearchButton: Boolean) {
            val map = hashMapOf<String, Any>()
            // The when has no else branch, so an addressType other than 1, 2 or 5 sends the event
            // without any page_id key.
            when (param.addressType) {
                1 -> map["page_id"] = "indvpickup"
                2 -> map["page_id"] = "indvdestination"
                5 -> map["page_id"] = "waypoint"
            }
            val entrancePageId = param.entrancePageId
            map["entrance_page_id"] = entrancePageId ?: ""
            map["passager_id"] = param.getUserInfoCallback?.getUid() ?: ""
            //是否有 搜索按钮
            map["is_have_search_button"] = if (haveSearchButton) 1 else 0
            map["searchid"] = searchId ?: ""

            Omega.trackEvent("map_wyc_sug_tipsbar_sw", map)
        }


        /**
         * This is the click counterpart of trackSuggestTipsSwitch. It uses the same page_id
         * mapping and the same id and searchid fields, but has no is_have_search_button flag.
         */
        fun trackSuggestTipsClick(param: PoiSelectParam<*, *>, searchId: String?) {
            val map = hashMapOf<String, Any>()
            when (param.addressType) {
                1 -> {
                    map["page_id"] = "indvpickup"
                }
                2 -> {
                    map["page_id"] = "indvdestination"
                }
                5 -> {
                    map["page_id"] = "waypoint"
                }
            }
            val entrancePageId = param.entrancePageId
            map["entrance_page_id"] = entrancePageId ?: ""
            map["passager_id"] = param.getUserInfoCallback?.getUid() ?: ""
            map["searchid"] = searchId ?: ""

            Omega.trackEvent("map_wyc_sug_tipsbar_ck", map)
        }


    }
}
