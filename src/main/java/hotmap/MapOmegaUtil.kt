/*
 * Reports hot-zone map page actions as analytics events through the OmegaTracker singleton,
 * holding no state between calls. Most functions send a fixed event name with no parameters. The
 * card, popup, POI and guide functions first build a fresh parameter map. buildRecommendParams
 * turns a recommend item into hot_tag, distance and feature_tag entries, and both card events
 * reuse it. A null argument yields fewer keys, or no event in trackGuideClick and
 * trackRecommendPoiGuideClick.
 */
package hotmap

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.tools.utils.TextUtil
import util.CollectionUtil

/**
 * 热区地图数据埋点
 */
object MapOmegaUtil {

    const val PAGE_HOT_MAP = "hotmap"

    /**
     * 推荐埋点参数拼接
     */
    fun buildRecommendParams(recommend: RecommendListResponse.RecommendItem?): Map<String, Any?> {
        // Keys are added only when they have a value, so a null recommend yields an empty map
        // rather than keys mapped to null.
        val map = HashMap<String, Any?>()

        if (!TextUtil.isEmpty(recommend?.hotTag()?.name())) {
            map["hot_tag"] = recommend?.hotTag()?.name()
        }

        recommend?.distance()?.let {
            map["distance"] = it
        }

        val stringBuilder = StringBuilder()

        // Joins the non-empty tag texts with commas, adding a comma only once something is already
        // written; texts "A", "", "B" give "A,B" with no leading or doubled comma.
        recommend?.featureTags()?.forEachIndexed { index, it ->
            if (!TextUtil.isEmpty(it.text())) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(it.text())
            }
        }

        val featureTag = stringBuilder.toString()
        // If every tag text is empty or there are no tags, feature_tag is left out entirely.
        if (!TextUtil.isEmpty(featureTag)) {
            map["feature_tag"] = featureTag
        }

        return map
    }

    /**
     * 热区地图返回按钮点击
     */
    fun trackBackClick() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_back_ck")
    }

    /**
     * 路况 点击
     */
    fun trackRoadStatusClick() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_road_status_ck")
    }

    /**
     * 一键出发卡片点击
     */
    fun trackRecommendCardClick(recommend: RecommendListResponse.RecommendItem?) {
        val map = HashMap<String, Any?>()
        // Copies the shared recommend params, then adds online_status as 1 or 0 according to the
        // online state at the moment of the click.
        map.putAll(buildRecommendParams(recommend))

        map["online_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) {
            1
        } else {
            0
        }

        OmegaTracker.getInstance()
            .trackEventWithParams("hh_hotmap_recommend_card_ck", map)
    }

    /**
     * 二次确认弹层 关闭
     */
    fun trackConfirmPopupClose(popupText: String?) {
        val map = HashMap<String, Any?>()

        // Null or empty text is sent as an empty string; the !! runs only after TextUtil.isEmpty
        // has returned false.
        map["popup_txt"] =
            if (TextUtil.isEmpty(popupText)) "" else popupText!!

        OmegaTracker.getInstance()
            .trackEventWithParams("hh_hotmap_confirm_popup_close_ck", map)
    }

    /**
     * 【推荐POI】被展示
     */
    fun trackRecommendPoiShow(poiNum: Int) {
        val map = HashMap<String, Any?>()

        // The count is sent exactly as given, with no range check.
        map["poi_num"] = poiNum

        OmegaTracker.getInstance()
            .trackEventWithParams("hh_hotmap_recommend_poi_sw", map)
    }

    /**
     * 热区地图页面展示
     */
    fun trackPageShow() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_pg_sw")
    }

    /**
     * 二次确认弹层 ONLY按钮 点击
     */
    fun trackPopupOnlyButtonClick() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_popup_onlybt_ck")
    }

    /**
     * 一键出发模块展现
     */
    fun trackRecommendModuleShow() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_recommend_module_sw")
    }

    /**
     * 一键出发卡片展现
     */
    fun trackRecommendCardShow(recommend: RecommendListResponse.RecommendItem?) {
        val map = HashMap<String, Any?>()
        // Sends the same params as the card click but without online_status.
        map.putAll(buildRecommendParams(recommend))

        OmegaTracker.getInstance()
            .trackEventWithParams("hh_hotmap_recommend_card_sw", map)
    }

    /**
     * 二次确认弹层 双按钮 点击
     */
    fun trackPopupBothButtonClick() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_popup_bothbt_ck")
    }

    /**
     * 【推荐POI】气泡点击
     */
    fun trackRecommendPoiGuideClick(list: List<RecommendTag>?) {
        // A list that CollectionUtil reports as empty sends no event at all.
        if (CollectionUtil.isEmpty(list)) {
            return
        }

        val stringBuilder = StringBuilder()

        list?.forEachIndexed { index, recommendTag ->
            if (!TextUtil.isEmpty(recommendTag.text())) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(recommendTag.text())
            }
        }

        val map = hashMapOf<String, Any?>()

        // Unlike feature_tag in buildRecommendParams, hot_tag is always set here, so it becomes ""
        // when every tag text is empty.
        map["hot_tag"] = stringBuilder.toString()

        OmegaTracker.getInstance()
            .trackEventWithParams("hh_hotmap_recommend_poi_guide_ck", map)
    }

    /**
     * 地图更新按钮点击
     */
    fun trackRefreshClick() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_refresh_ck")
    }

    /**
     * 弹层 去这 点击
     */
    fun trackGuideClick(center: XHotMapInfoResponse.XHotMapInfo.DispCenter?) {
        // A null center sends no event.
        center?.let {
            val map = HashMap<String, Any?>()

            // Each of the three fields falls back to the string "0" when empty, so the map always
            // carries all three keys.
            map["is_red"] = if (TextUtil.isEmpty(it.recType)) "0" else it.recType
            map["route"] = if (TextUtil.isEmpty(it.distDesc)) "0" else it.distDesc
            map["time"] = if (TextUtil.isEmpty(it.etaDesc)) "0" else it.etaDesc

            OmegaTracker.getInstance()
                .trackEventWithParams("hh_hotmap_guide_ck", map)
        }
    }

    /**
     * 二次确认弹层 展示
     */
    fun trackPopupShow() {
        OmegaTracker.getInstance()
            .trackEvent("hh_hotmap_popup_sw")
    }
}
