/*
 * Builds parameter maps and sends home-page analytics events through BusinessTracker, and works
 * out a page-type label for a fragment. Every event name is EVENT_ID_PREFIX joined to a fixed
 * suffix, and each report method builds a fresh HashMap, so calls share no mutable state and can
 * run in any order. pageTypeOf asks a fixed chain of business track helpers in turn and returns
 * the first non-null answer, then falls back to local labels. The error-card methods also read the
 * driver's online state synchronously when they are called and store it as a 0/1 flag.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment

import com.didi.sdk.business.api.BusinessTracker
import com.didi.sdk.business.api.DidiWebNavigator
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.ChooseOrderBusinessService

import java.util.HashMap

import kotlin.jvm.JvmStatic

import navigation.NavigatorBusinessService
import orderdispatch.OrderDispatchBusinessService
import orderlistening.OrderListeningBusinessService
import sidepage.HomeSidePageFragment

object HomeTrackUtil {
    /**
     * Every trackEvent call in this object joins this prefix to its suffix, so "mkt_resource_sw"
     * is sent as "hh_mkt_resource_sw"; changing it renames every event at once.
     */
    private const val EVENT_ID_PREFIX = "hh_"

    const val PAGE_TYPE_HOME = "home"
    /**
     * Returned by pageTypeOf only when no helper recognises the fragment and the fragment is a
     * HomeSidePageFragment.
     */
    private const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    /**
     * Last fallback of pageTypeOf, so its result is never null even though the return type allows
     * it.
     */
    private const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * Values for the bt_type parameter of reportMktResourceClick; 1 is that method's default when
     * the argument is omitted.
     */
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1
    const val RESOURCE_BT_TYPE_X_CLOSE = 2

    /**
     * 获取页面的打点type
     *
     * @param fragment 页面
     * @return 打点type
     */
    @JvmStatic
    fun pageTypeOf(fragment: Fragment?): String? {
        // 全局接单页
        val broadOrderPage = BroadOrderBusinessService.getInstance().getTrackHelper().pageTypeOf(fragment)
        // The order of the checks decides the result: the first helper that returns non-null wins.
        // If two helpers both recognise a fragment, the earlier one here decides its type. The
        // fragment, which may be null, is passed unchanged to each helper.
        if (broadOrderPage != null) {
            return broadOrderPage
        }
        // 听单页
        val orderListeningPage = OrderListeningBusinessService.getInstance().getTrackHelper().pageTypeOf(fragment)
        if (orderListeningPage != null) {
            return orderListeningPage
        }
        // 派单页
        val orderDispatchPage = OrderDispatchBusinessService.getInstance().getTrackHelper().pageTypeOf(fragment)
        if (orderDispatchPage != null) {
            return orderDispatchPage
        }
        //智能派单
        val chooseOrderPageType = ChooseOrderBusinessService.getInstance().getTrackHelper().pageTypeOf(fragment)
        if (chooseOrderPageType != null) {
            return chooseOrderPageType
        }
        // 导航页
        val navPage = NavigatorBusinessService.getInstance().getTrackHelper().pageTypeOf(fragment)
        if (navPage != null) {
            return navPage
        }
        // WebView 页
        val webViewPage = DidiWebNavigator.getInstance().pageTypeOf(fragment)
        // The web navigator is asked only after all the business helpers have returned null.
        if (webViewPage != null) {
            return webViewPage
        }
        // 首页中侧边页
        if (fragment is HomeSidePageFragment) {
            return PAGE_TYPE_HOME_SIDE_PAGE
        }
        // 未知
        return PAGE_TYPE_UNKNOWN
    }

    /**
     * 曝光营销资源服
     */
    @JvmStatic
    fun reportMktResourceShow(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        // The three fixed keys are written first. Entries from logData therefore overwrite them:
        // logData {"title" to "A"} replaces the title argument with "A".
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        params["uid"] = uid
        params["city_id"] = cityId
        // A null or empty logData is skipped, so only the three fixed keys are sent. Null argument
        // values are still stored as keys with null values.
        if (!logData.isNullOrEmpty()) {
            params.putAll(logData)
        }
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_sw", params)
    }

    /**
     * 点击营销资源位事件
     *
     * @param logData 运营引导位带过来的数据
     * @param title   资源名称
     * @param btType  关闭类型：1：按钮点击关闭 2：X点击关闭
     */
    @JvmStatic
    fun reportMktResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        // btType defaults to RESOURCE_BT_TYPE_BUTTON_CLOSE only when the caller omits it. An
        // explicit null is stored as a null bt_type.
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        params["bt_type"] = btType
        // As in reportMktResourceShow, logData is merged last. A "bt_type" or "title" entry in
        // logData overrides the arguments.
        if (!logData.isNullOrEmpty()) {
            params.putAll(logData)
        }
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_ck", params)
    }

    /**
     * 侧边服务条目点击
     *
     * @param item_id 侧边服务条目事件 ID
     */
    @JvmStatic
    fun reportSidebarItemClick(item_id: String?) {
        // A null item_id is still sent as an "item_id" key with a null value.
        val params: MutableMap<String, Any?> = HashMap()
        params["item_id"] = item_id
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_item_ck", params)
    }

    /**
     * 曝光侧边页
     */
    @JvmStatic
    fun reportSidebarPageShow(page: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["page"] = page
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "sidebar_pg_sw", params)
    }

    /**
     * 首页加载完成成功事件
     */
    fun reportMainPageLoadSuccessShow() {
        // Unlike the methods above, this and the later methods have no @JvmStatic. Java callers
        // must reach them through HomeTrackUtil.INSTANCE. This event is sent through the
        // trackEvent overload that takes no parameter map.
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "main_page_load_success_sw")
    }


    /**
     * 上报首页错误卡片点击事件
     */
    fun reportErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        // The same keys as reportErrorCardShow except is_home and bt_txt. This click event sends
        // bt_txt and has no is_home flag.
        val params: MutableMap<String, Any?> = HashMap()
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["bt_txt"] = btnTxt
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        // getStateSync is read at the moment of the click, so dri_status reflects the online state
        // then, not when the card was shown: true gives 1, false gives 0.
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().getStateSync()) 1 else 0
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_error_card_ck", params)
    }

    /**
     * 名称: 红包弹窗点击事件
     * 事件ID：hh_home_red_packet_popup_ck
     *
     * @param isReward 是否领取奖励 0：未领取奖励 1：领取奖励
     * @param btTxt    点击按钮文案
     */
    fun reportRedPacketPopupClick(isReward: Int, btTxt: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["is_reward"] = isReward
        params["bt_txt"] = btTxt
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_ck", params)
    }

    /**
     * 首页-展单曝光事件
     * 名称：展单曝光事件
     * 事件ID：hh_home_choose_order_sw
     *
     */
    fun reportChooseOrderShow() {
        // An empty map is passed rather than using the no-map overload, so the event is sent with
        // zero parameters.
        val params: MutableMap<String, Any?> = HashMap()
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_choose_order_sw", params)
    }

    /**
     * 炸单 业务按钮曝光事件
     * 名称: “业务按钮”曝光事件
     * 事件ID：hh_boom_order_bottombt_sw
     *
     * @param btTxt      按钮文案
     * @param boomDate   炸单时间
     * @param boomRange  炸单范围
     */
    fun reportBoomOrderBottomBtnShow(btTxt: String, boomDate: String, boomRange: String) {
        // All three arguments are non-null Strings, so these keys always carry values. The click
        // counterpart, reportBoomOrderBottomBtnClick, sends the same keys.
        val params: MutableMap<String, Any?> = HashMap()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_bottombt_sw", params)
    }

    /**
     * 点击申诉卡片事件
     * 名称: 点击申诉卡片事件
     * 事件ID：hh_home_feeappeal_card_ck
     *
     */
    fun reportFeeAppealCardClick(txt: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["txt"] = txt
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_ck", params)
    }

    /**
     * 点击右上角仪表盘特殊入口icon
     * 名称: 右上角仪表盘特殊入口图标点击事件记录
     * 事件ID：hh_home_dashboard_icon_ck
     *
     */
    fun reportDashboardIconClick() {
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
    }

    /**
     * 首页预派单按钮点击
     * 事件ID：hh_home_predispatch_bt_ck
     */
    fun reportPredispatchBtnClick(driType: Int?, hasRight: Int?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["dri_type"] = driType
        // The argument hasRight is sent under the key "status", not under a key of its own name.
        params["status"] = hasRight
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_predispatch_bt_ck", params)
    }

    /**
     * 点击全部奖励按钮
     * 名称：点击全部奖励按钮
     * 事件ID：hh_home_rewardall_ck
     *
     */
    fun reportRewardAllClick(actName: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["act_name"] = actName
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_rewardall_ck", params)
    }

    /**
     * 通知消息弹窗push点击事件
     * 名称: 通知消息弹窗push点击事件
     * 事件ID：hh_msg_push_ck
     */
    fun reportMsgPushClick(title: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_push_ck", params)
    }

    /**
     * 挂壁任务曝光
     * 名称：挂壁任务曝光
     * 事件ID：hh_home_offline_sw
     */
    fun reportHomeOfflineShow(page: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // page is non-null here, unlike most String parameters in this object.
        params["page"] = page
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_sw", params)
    }

    /**
     * 点击右上角扫码图标
     * 名称: 右上角扫码图标点击事件记录
     * 事件ID：hh_home_scan_icon_ck
     *
     */
    fun reportScanIconClick() {
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_scan_icon_ck")
    }

    /**
     * 首页展单按钮点击：
     */
    fun reportChooseOrderClick() {
        val params: MutableMap<String, Any?> = HashMap()
        // Sends an empty map, like reportChooseOrderShow.
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_choose_order_ck", params)
    }


    /**
     * 名称: 弹窗曝光事件
     * 事件ID：hh_home_red_packet_popup_sw
     *
     * @param isReward 是否领取奖励 0：未领取奖励 1：领取奖励
     */
    fun reportRedPacketPopupShow(isReward: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["is_reward"] = isReward
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_red_packet_popup_sw", params)
    }

    /**
     * 名称: 底部业务按钮事件曝光
     * 事件ID：hh_home_bottom_com_sw
     */
    fun reportBottomComShow(styleType: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        // styleType is sent as given; this object does not check its range.
        params["style_type"] = styleType
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_bottom_com_sw", params)
    }

    /**
     * 点击炸单业务按钮事件
     * 名称: “业务按钮”点击事件
     * 事件ID：hh_boom_order_bottombt_ck
     *
     * @param btTxt      按钮文案
     * @param boomDate   炸单时间
     * @param boomRange  炸单范围
     */
    fun reportBoomOrderBottomBtnClick(btTxt: String, boomDate: String, boomRange: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_bottombt_ck", params)
    }

    /**
     * 右上角仪表盘特殊入口icon曝光
     * 名称：出现右上角仪表盘特殊入口图标曝光
     * 事件ID：hh_home_dashboard_icon_sw
     *
     */
    fun reportDashboardIconShow(dashboardName: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["dashboard_name"] = dashboardName
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dashboard_icon_sw", params)
    }

    /**
     * 提醒点击右上角仪表盘特殊入口的弹窗曝光
     * 事件ID：hh_home_touch_pupop_sw
     *
     */
    fun reportTouchPopupShow() {
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_sw")
    }


    /**
     * 派单运营资源位操作失败时候打点
     */
    fun reportMktResourceFailShow(resName: String, reason: Int, log_data: Map<String, Any>?) {
        // resource_name and failure_reason are written first. Any matching keys in log_data
        // overwrite them. A null log_data is skipped, and an empty one adds nothing.
        val map: MutableMap<String, Any?> = HashMap()
        map["resource_name"] = resName
        map["failure_reason"] = reason
        if (log_data != null) {
            map.putAll(log_data)
        }
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "mkt_resource_fail_sw", map)
    }

    /**
     * 挂壁任务点击
     * 名称: 挂壁任务点击
     * 事件ID：hh_home_offline_ck
     */
    fun reportHomeOfflineClick(page: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["page"] = page
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_offline_ck", params)
    }

    /**
     * 点击首页的各个数据选项
     * 名称：点击首页的各个数据选项
     * 事件ID：hh_home_dataitem_ck
     *
     */
    fun reportDataItemClick(title: String) {
        // Uses a read-only mapOf instead of a HashMap, with the single key "data_item" set from
        // title.
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title))
    }


    /**
     * 首页右上角扫码图标曝光
     * 名称: 右上角扫码图标曝光事件
     * 事件ID：hh_home_scan_icon_sw
     */
    fun reportScanIconShow() {
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_scan_icon_sw")
    }

    /**
     * 加盟商发送通知公告类弹窗事件
     * 名称: 加盟商强制公告消息气泡的弹出事件
     * 事件ID：hh_growup_msg_sw
     */
    fun reportGrowupMsgShow(title: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_msg_sw", params)
    }


    /**
     * 首页订单筛选点击
     *
     */
    fun reportOrderFilterClick() {
        val params: MutableMap<String, Any?> = HashMap()
        // The page value is the literal "home", which equals PAGE_TYPE_HOME's value but does not
        // reference the constant.
        params["page"] = "home"
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_orderfilter_ck", params)
    }

    fun reportErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // is_home is always 1 for this show event; the click counterpart, reportErrorCardClick,
        // omits it.
        params["is_home"] = 1
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        // The online state is read synchronously at show time. True gives dri_status 1, false
        // gives 0.
        params["dri_status"] = if (OnlineStateBusinessService.getInstance().getStateSync()) 1 else 0
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_error_card_sw", params)
    }


    /**
     * 炸单卡片曝光事件
     * 名称: “炸单”卡片曝光事件
     * 事件ID：hh_boom_order_card_sw
     */
    fun reportBoomOrderCardShow(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // rightName and actId may be null and are then sent as null values. boomDate and boomRange
        // are always present.
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_card_sw", params)
    }


    /**
     * 申诉卡片曝光事件
     * 名称: 申诉卡片曝光事件
     * 事件ID：hh_home_feeappeal_card_sw
     *
     */
    fun reportFeeAppealCardShow(txt: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["txt"] = txt
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_feeappeal_card_sw", params)
    }


    /**
     * 点击出现右上角仪表盘特殊入口图标打点
     * 名称：提醒点击右上角仪表盘特殊入口
     * 事件ID：hh_home_touch_pupop_ck
     *
     */
    fun reportTouchPopupClick() {
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_touch_pupop_ck")
    }

    /**
     * 加盟商tag卡片上展示tag标签信息
     * 名称: 加盟商tag卡片tag标签信息展示事件
     * 事件ID：hh_growup_card_tag_sw
     */
    fun reportGrowupCardTagShow(identity: String?, tag: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["identity"] = identity
        params["tag"] = tag
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_tag_sw", params)
    }

    /**
     * 加盟商卡片中申请升级任务icon点击事件
     * 名称: 加盟商卡片中申请升级任务icon点击事件
     * 事件ID：hh_growup_card_upgrade_task_ck
     */
    fun reportGrowupCardUpgradeTaskClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params: MutableMap<String, Any?> = HashMap()
        // is_new_version is added only when the value is exactly 1. With the default 0, with null,
        // or with 2, the key is left out entirely, so the receiver never sees 0.
        if (isNewVersion != null && isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }
        params["identity"] = identity
        // openType may be null and is then stored as a null value, unlike is_new_version, which is
        // omitted.
        params["open_type"] = openType
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", params)
    }

    /**
     * 曝光通知消息弹窗push
     * 名称: 曝光通知消息弹窗push事件
     * 事件ID：hh_msg_push_sw
     */
    fun reportMsgPushShow(title: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_push_sw", params)
    }


    /**
     * 点击加盟商tag卡片上展示tag标签信息
     * 名称: 加盟商tag卡片tag标签信息点击事件
     * 事件ID：hh_growup_card_tag_ck
     */
    fun reportGrowupCardTagClick(identity: String?, tag: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["identity"] = identity
        params["tag"] = tag
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_tag_ck", params)
    }

    /**
     * 加盟商发送通知公告类弹窗事件
     * 名称: 加盟商强制公告消息气泡点击事件
     * 事件ID：hh_growup_msg_ck
     */
    fun reportGrowupMsgClick(title: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["title"] = title
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_msg_ck", params)
    }


    /**
     * 首页进入派单的上下班与司机状态的关系
     * 名称：首页进入派单的上下班与司机状态的关系
     * 事件ID：hh_home_online_sw
     */
    fun reportHomeOnlineShow(page: String) {
        val params: MutableMap<String, Any?> = HashMap()
        // page is non-null, so the key always carries a value. reportHomeOnlineClick sends the
        // same key plus is_show_mkt.
        params["page"] = page
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_online_sw", params)
    }

    /**
     * 首页进入派单的上下班与司机状态的关系
     * 名称：首页进入派单的上下班与司机状态的关系
     * 事件ID：hh_home_online_ck
     * is_show_mkt:  是否展示mkt配置，1 展示，0不展示
     */
    fun reportHomeOnlineClick(page: String, isShowMkt: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        params["page"] = page
        // isShowMkt is sent as given. The doc comment gives 1 for shown and 0 for hidden, but no
        // range is checked here.
        params["is_show_mkt"] = isShowMkt
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_online_ck", params)
    }

    /**
     * 消息Item点击
     * 名称: 消息Item点击
     * 事件ID：hh_msg_item_ck
     *
     */
    fun reportMsgItemClick(page: String?, statisticsContent: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        // Unlike most methods here, null arguments are left out instead of being stored as null
        // values. With both arguments null, the event is sent with an empty map.
        if (page != null) {
            params["page"] = page
        }
        if (statisticsContent != null) {
            params["statistics_content"] = statisticsContent
        }
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_ck", params)
    }

    /**
     * 加盟商卡片点击事件
     * 名称: 点击加盟商等级卡片icon
     * 事件ID：hh_growup_card_todetail_ck
     */
    fun reportGrowupCardToDetailClick(identity: String?, openType: Int?, isNewVersion: Int? = 0) {
        val params: MutableMap<String, Any?> = HashMap()
        // Same rule as reportGrowupCardUpgradeTaskClick: is_new_version appears only when it
        // equals 1, and the other two keys are always present, possibly with null values.
        if (isNewVersion != null && isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }
        params["identity"] = identity
        params["open_type"] = openType
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_todetail_ck", params)
    }

    /**
     * 首页消息入口点击
     */
    fun reportMsgClick() {
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_msg_ck")
    }

    /**
     * 加盟商卡片曝光
     * 名称: 加盟商卡片曝光事件
     * 事件ID：hh_growup_card_sw
     */
    fun reportGrowupCardShow(identity: String?, isNewVersion: Int? = 0) {
        val params: MutableMap<String, Any?> = HashMap()
        params["identity"] = identity
        // identity is always put, even when null. is_new_version is added only for the value 1, so
        // the default call sends a single key.
        if (isNewVersion != null && isNewVersion == 1) {
            params["is_new_version"] = isNewVersion
        }
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "growup_card_sw", params)
    }

    fun reportPersonalClick() {
        // Sent through the no-map overload, so the event carries no parameters.
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "home_personal_ck")
    }

    /**
     * 炸单卡片点击事件
     * 事件ID：hh_boom_order_card_ck
     */
    fun reportBoomOrderCardClick(rightName: String?, actId: String?, boomDate: String, boomRange: String) {
        // Sends the same four keys as reportBoomOrderCardShow under the click event name. Null
        // rightName or actId are stored as null values.
        val params: MutableMap<String, Any?> = HashMap()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        BusinessTracker.getInstance().trackEvent(EVENT_ID_PREFIX + "boom_order_card_ck", params)
    }

}
