/*
 * Shared constants for the address module: switch key names with their default, action strings,
 * parameter keys and values for how a map point was chosen, language tags, payload keys and small
 * integer codes. Nothing here runs; each value matters only where other code compares against it
 * or uses it as a key, so changing a string changes what that code matches.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常用常量
 *
 */

public class AddressConstants {

    public static final String recSwitch = "rec_switch";
    public static final String sugSwitch = "sug_switch";
    public static final String noResultSwitch = "noresult_switch";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";
    /**
     * Both defaults are false, so a switch or flag read without a stored value starts off.
     */
    public static final boolean defaultSwitchOff = false;
    public static final boolean defaultFlagOff = false;

    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String citySelectedActionForInner = "sdk_address_city_selected_action_for_inner";
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";


    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";

    public static final String mapDestinationModeParam = "map_destination_mode_param";

    /**
     * Key under which one of the five choose-type values below is passed; those values differ only
     * in the part before _map_choose_t.
     */
    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";

    /**
     * Source-retention marker with no members: the compiler discards it, so it has no effect at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";
    /**
     * 地址全语言
     */
    public static final String langEnUs = "en-US";
    /**
     * Language tags written as language-REGION, as in zh-CN.
     */
    public static final String langZhCn = "zh-CN";
    public static final String codeKey = "code";
    public static final String addrKey = "addr";
    public static final String recKey = "rec";
    public static final String mapAddressKey = "map-address";
    public static final String addressTypeKey = "addressType";
    /**
     * typeThree, typeFour and typeFive all equal 2 and flagTwo equals 1, so a value check cannot
     * tell typeThree, typeFour and typeFive apart.
     */
    public static final int typeOne = 1;
    public static final int typeThree = 2;
    public static final int typeFour = 2;
    public static final int typeFive = 2;
    public static final int flagTwo = 1;
    /**
     * Unlike the neighbouring codes these three are not final, so any code can reassign them at
     * run time.
     */
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static final int currentMode = 1;
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
}
