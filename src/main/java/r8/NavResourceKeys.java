/*
 * Holds a fixed set of string keys that name colors, images, backgrounds and text colors for
 * navigation screen elements, plus a mutable enabled flag and an index lookup. keyIndex turns a
 * key into an int by calling the subclass's resolveKeyIndex with key type 0, so each concrete
 * subclass decides how keys map to indices. The constants are compile-time literals, so other
 * classes that use them get the string copied in when they are compiled, and a changed value
 * reaches them only after they are rebuilt. The enabled flag is plain state that the lookup in
 * this class never reads.
 */
package r8;

/**
 * 导航界面资源的键名常量。
 */
public abstract class NavResourceKeys {

    /**
     * The string values follow no single style: some are upper snake case, some camel case, some
     * lower snake case, and many differ from their field names. A key handed to keyIndex is the
     * string value, not the field name, so fields can be renamed freely but values must stay
     * exactly as written to keep naming the same resource.
     */
    public static final String   newSpeedBlueTextColor = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String   newSpeedBlueImageDrawable = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";
    /**
     * The red and blue background keys form a pair, and the lowercase average_speed_bg_red and
     * average_speed_bg_blue keys further down are different strings. The two pairs are therefore
     * separate keys, not aliases of each other.
     */
    public static final String   newAverageSpeedBgRed = "NEW_AVERAGE_SPEED_BG_RED";
    public static final String   newAverageSpeedBgBlue = "NEW_AVERAGE_SPEED_BG_BLUE";
    /**
     * Button keys in this block come as base and V2 variants, and each variant is its own string.
     * Nothing in this class falls back from one variant to the other, so a caller that wants the
     * V2 resource has to pass the V2 constant itself.
     */
    public static final String   btnWidgetBg = "btnWidgetBg";
    public static final String   btnCenterFastWidgetBg = "btnCenterFastWidgetBg";
    public static final String   btnBg = "btnBg";
    public static final String   btnBgV2 = "btnBgV2";
    public static final String   btnReportIcon = "btnReportIcon";
    public static final String   btnReportIconV2 = "btnReportIconV2";
    public static final String   btnReportIconTrafficCause = "btnReportIcon_traffic_cause";
    public static final String   btnReportIconTrafficCauseV2 = "btnReportIcon_traffic_cause_v2";
    public static final String   btnReportIconTrafficCauseMask = "btnReportIcon_traffic_cause_mask";
    public static final String   btnReportIconTrafficCauseMaskV2 = "btnReportIcon_traffic_cause_mask_v2";
    public static final String    speedRedImageIcon = "speedRedImageIcon";
    public static final String    navFastRoadCancelTextColor = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    /**
     * The V9 keys, like the V2 ones, are separate strings beside their plain counterparts, for
     * example NAV_YAW_REASON_CANCEL_BTN_BG against NAV_YAW_REASON_CANCEL_BTN_BG_V9.
     */
    public static final String    navYawReasonCancelBtnBgV9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
    public static final String    speedBlueSubTextColor = "speedBlueSubTextColor";
    public static final String    navBottomWindowViewShadowBg = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    public static final String    didiNavWithTopCornerShadowBg = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
    public static final String    navFastRoadConfirmTextColor = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String    navFastRoadTitleColor = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String    dynamicEtaTextColor = "dynamicEtaTextColor";
    public static final String    navYawReasonSureBtnBg = "NAV_YAW_REASON_SURE_BTN_BG";
    public static final String    navYawReasonCoundownTextColor = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String    navSpeedTextLayoutBgView = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";
    public static final String    navYawReasonCloseDrawable = "NAV_YAW_REASON_CLOSE_DRAWABLE";
    /**
     * These lowercase values sit among upper snake case neighbours. Any comparison of key strings
     * is case-sensitive, so the value must be passed exactly as stored.
     */
    public static final String    averageSpeedBgRed = "average_speed_bg_red";
    public static final String    dynamicSureTextIcon = "dynamicSureTextIcon";
    public static final String    navYawReasonCancelBtnBg = "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String    navBottomWindowBg = "NAV_BOTTOM_WINDOW_BG";
    public static final String    navYawReasonCoundownTextBg = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String    speedBlueTextColor = "speedBlueTextColor";
    public static final String    dynamicCancelTextColor = "dynamicCancelTextColor";
    public static final String    navBottomDialogWithLeftRightTopBg = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String    navFastRoadDescColor = "NAV_FAST_ROAD_DESC_COLOR";
    public static final String    speedRedSubTextColor = "speedRedSubTextColor";
    public static final String    speedBlueImageIcon = "speedBlueImageIcon";
    public static final String    navYawReasonTimerColor = "NAV_YAW_REASON_TIMER_COLOR";
    public static final String    navFastRoadHighWayCost = "NAV_FAST_ROAD_HIGH_WAY_COST";
    public static final String    navYawReasonSureBtnBgV9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";
    public static final String    dynamicCancelTextIconV9 = "dynamicCancelTextIconV9";
    public static final String    dynamicViewBg = "dynamicViewBg";
    public static final String    navYawReasonSureLayoutBg = "NAV_YAW_REASON_SURE_LAYOUT_BG";
    /**
     * These red keys mirror the NEW_SPEED_BLUE keys at the top of the class and use the same NEW_
     * prefix. speedRedTextColor and speedBlueTextColor, which have no prefix, are distinct
     * strings.
     */
    public static final String    newSpeedRedTextColor = "NEW_SPEED_RED_TEXT_COLOR";
    public static final String    newSpeedRedImageDrawable = "NEW_SPEED_RED_IMAGE_DRAWABLE";
    public static final String    navFastRoadCancelTextBg = "NAV_FAST_ROAD_CANCEL_TEXT_BG";
    public static final String    navFastRoadConfirmTextBg = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String    speedRedTextColor = "speedRedTextColor";
    public static final String    dynamicFasterImageIcon = "dynamicFasterImageIcon";
    public static final String    dynamicCancelTextIcon = "dynamicCancelTextIcon";
    public static final String    dynamicSureTextColor = "dynamicSureTextColor";
    public static final String    speedMaskviewColor = "speedMaskviewColor";
    public static final String    dynamicImageIcon = "dynamicImageIcon";
    public static final String    dynamicSureTextIconV9 = "dynamicSureTextIconV9";
    public static final String    navYawReasonBtnTextColor = "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String    navYawReasonCloseDrawableV9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
    public static final String    averageSpeedBgBlue = "average_speed_bg_blue";
    public static final String    navYawReasonTitleColor = "NAV_YAW_REASON_TITLE_COLOR";
    public static final String    dynamicJamTextColor = "dynamicJamTextColor";
    public static final String    navYawReasonCancelLayoutBg = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    public static final String    navBottomDialogWithLeftRightTopShadowBg = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";
    public static final String    dynamicCloseImageIcon = "dynamicCloseImageIcon";
    /**
     * From here on the keys cover map-control, voice and status bar icons. Nothing in this class
     * records whether a key names a color or an image, and that is hinted only by the suffix of
     * the name.
     */
    public static final String   btnDivoiceIcon = "btnDivoiceIcon";
    public static final String   btnDivoiceIconNoMicP = "btnDivoiceIconNoMicP";
    public static final String   btnPlayIcon = "btnPlayIcon";
    public static final String   btnQuickSettingIcon = "btnQuickSettingIcon";
    public static final String   btnQuickSettingIconV2 = "btnQuickSettingIconV2";
    public static final String   btnModeNormalIcon = "btnModeNormalIcon";
    public static final String   btnModeFastIcon = "btnModeFastIcon";
    public static final String   btnBridgeUpIcon = "btnBridgeUpIcon";
    public static final String   btnBridgeUpIconV2 = "btnBridgeUpIconV2";
    public static final String   btnBridgeDownIcon = "btnBridgeDownIcon";
    public static final String   btnBridgeDownIconV2 = "btnBridgeDownIconV2";
    public static final String   btnMainIcon = "btnMainIcon";
    public static final String   btnMainIconV2 = "btnMainIconV2";
    public static final String   btnSideIcon = "btnSideIcon";
    public static final String   btnSideIconV2 = "btnSideIconV2";
    public static final String   btnLoadIcon = "btnLoadIcon";
    public static final String   btnLoadIconV2 = "btnLoadIconV2";
    public static final String   btnLoadIconImg = "btnLoadIconImg";
    public static final String   btnZoomAllIcon = "btnZoomAllIcon";
    public static final String   btnZoomAllIconV2 = "btnZoomAllIconV2";
    public static final String   btnZoomBackIcon = "btnZoomBackIcon";
    public static final String   btnZoomBackIconV2 = "btnZoomBackIconV2";
    public static final String   btnNavQuitIcon = "btnNavQuitIcon";
    public static final String   btnNavQuitZoomAllIcon = "btnNavQuitZoomAllIcon";
    public static final String   btnNavContinueBg = "btnNavContinueBg";
    /**
     * Status bar keys come in pairs such as charging and non-charging battery, and strong and weak
     * GPS. The weak-GPS text color is a separate key from the general status bar text color.
     */
    public static final String   statusBarBgIcon = "statusBarBgIcon";
    public static final String   statusBarVoiceIcon = "statusBarVoiceIcon";
    public static final String   statusBarBatteryChargeBgIcon = "statusBarBatteryChargeBgIcon";
    public static final String   statusBarBatteryBgIcon = "statusBarBatteryBgIcon";
    public static final String   statusBarBatteryChargeIcon = "statusBarBatteryChargeIcon";
    public static final String   statusBarGpsStrongIcon = "statusBarGpsStrongIcon";
    public static final String   statusBarGpsWeakIcon = "statusBarGpsWeakIcon";
    public static final String   statusBarBatteryIcon = "statusBarBatteryIcon";
    public static final String   statusBarTextColor = "statusBarTextColor";
    public static final String   statusBarGpsWeakTextColor = "statusBarGpsWeakTextColor";
    public static final String   etaEdaTextColor = "etaEdaTextColor";
    public static final String   etaEdaNumberTextColor = "etaEdaNumberTextColor";
    public static final String   navNormalInfoTextColor = "navNormalInfoTextColor";
    public static final String   navNormalEntranceTextColor = "navNormalEntranceTextColor";
    public static final String   navCardBgIcon = "navCardBgIcon";
    public static final String   navBigCardBgIcon = "navBigCardBgIcon";
    public static final String   navBigCardBgColor = "navBigCardBgColor";
    /**
     * These two values use lower snake case while their fields are camel case. keyIndex receives
     * the lower snake case string as written.
     */
    public static final String   navIllegalParkingTextSubColor = "nav_illegal_parking_text_sub_color";
    public static final String   navIllegalParkingDivideColor = "nav_illegal_parking_divide_color";
    /**
     * The values in this group are spelled road_contitions_..., unlike the field names. The stored
     * spelling is the one keyIndex receives, so it must be kept to name the same key.
     */
    public static final String   roadConditionsPassed = "road_contitions_passed";
    public static final String   roadConditionsColorEdge = "road_contitions_color_edge";
    public static final String   roadConditionsColorShadow = "road_contitions_color_shadow";
    public static final String   roadConditionsDrawableEdgeBg = "road_contitions_drawable_edge_bg";
    /**
     * This group returns to upper snake case values, and its ful prefix keeps the spelling of the
     * stored strings rather than the word full.
     */
    public static final String   statusBarBgColorV2 = "STATUS_BAR_BG_COLOR_V2";
    public static final String   fullNavCardBgV2 = "FULL_NAV_CARD_BG_V2";
    public static final String   fulNavBigBgUpImg = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String   fulNavBigBgLeftImg = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String   fulNavBigBgRightImg = "FUL_NAV_BIG_BG_RIGHT_IMG";
    public static final String   fulNavIllegalParkingLeftImg = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String   fulNavIllegalParkingRightImg = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";
    /**
     * The multi-route keys mostly come in plain and _selected pairs, such as text and traffic
     * light color. Picking the selected look means passing the _selected constant, since no state
     * here switches between them.
     */
    public static final String   fulNavMultiRouteNoticeViewBg = "ful_nav_multi_route_notice_view_bg";
    public static final String   fulNavMultiRouteContentViewBg = "ful_nav_multi_route_content_view_bg";
    public static final String   fulNavMultiRouteNoticeImg = "ful_nav_multi_route_notice_img";
    public static final String   fulNavMultiRouteNoticeTxtColor = "ful_nav_multi_route_notice_txt_color";
    public static final String   fulNavMultiRouteTagDrawable = "ful_nav_multi_route_tag_drawable";
    public static final String   fulNavMultiRouteText = "ful_nav_multi_route_text";
    public static final String   fulNavMultiRouteTextSelected = "ful_nav_multi_route_text_selected";
    public static final String   fulNavMultiRouteTrafficLightColor = "ful_nav_multi_route_traffic_light_color";
    public static final String   fulNavMultiRouteTrafficLightColorSelected = "ful_nav_multi_route_traffic_light_color_selected";
    /**
     * The avoid-jam text colors have selected, unselected and unselected V9 forms, each a distinct
     * string. The last four keys in the group switch back to camel case values.
     */
    public static final String   navAvoidJamTextColorSelected = "nav_avoid_jam_text_color_selected";
    public static final String   navAvoidJamNoticeLayoutBg = "nav_avoid_jam_notice_layout_bg";
    public static final String   navAvoidJamContainerBg = "nav_avoid_jam_container_bg";
    public static final String   navAvoidJamNoticeImg = "nav_avoid_jam_notice_img";
    public static final String   navAvoidJamTextColorUnselected = "nav_avoid_jam_text_color_unselected";
    public static final String   navAvoidJamTextColorUnselectedV9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String   navAvoidJamHeadBackgroundSelected = "nav_avoid_jam_head_background_selected";
    public static final String   navAvoidJamHeadBackgroundSelectedV9 = "nav_avoid_jam_head_background_selected_v9";
    public static final String   navAvoidJamNoticeTextColor = "nav_avoid_jam_notice_text_color";
    public static final String   navAvoidJamSureTextIcon = "navAvoidJamSureTextIcon";
    public static final String   navAvoidJamCancelTextIcon = "navAvoidJamCancelTextIcon";
    public static final String   navAvoidJamTextColor = "navAvoidJamTextColor";
    public static final String   navAvoidJamCancelTextColor = "navAvoidJamCancelTextColor";

    /**
     * The field is public and mutable, so it can be changed directly as well as through
     * setEnabled, and as a boolean field it starts false. No method here reads it, so keyIndex
     * returns the same result whether it is true or false.
     */
    public boolean enabled;

    /**
     * Fixes the key type at 0 and returns whatever resolveKeyIndex gives. For example,
     * keyIndex(btnBg) is exactly resolveKeyIndex("btnBg", 0). A null or unknown key is passed
     * straight through, so how it is handled is up to the subclass.
     */
    public int keyIndex(String key) {
        return resolveKeyIndex(key, 0);
    }

    /**
     * Returns the field as it is. The field is neither volatile nor guarded by a lock, so a value
     * written on one thread has no guaranteed visibility on another.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Plain assignment with no other effect: it does not change any result of keyIndex and does
     * not notify anything.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each subclass supplies the mapping from a key string and a key type to an int. keyIndex only
     * ever passes type 0, so any other type value is reached only by calling this method directly.
     */
    public abstract int resolveKeyIndex(String key, int keyType);

}
