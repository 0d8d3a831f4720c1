/*
 * page_name values and entrance markers used to tag pages, plus one integer constant.
 */
package com.sdk.address.util;

public class PageNameConstants {

    /**
     * 定义page_name 字段
     */
    //首页
    public static final String homePage = "homepage";
    /**
     * startDestinationPage is what getConfirmEntrancePage returns for entrance type 1, and
     * checkPage matches the literal it returns for type 2.
     */
    public static final String startDestinationPage = "startdestination";
    //出发地确认页
    public static final String pickupConfirmPage = "pickupconfirm";
    //目的地确认页
    public static final String indvDestinationPage = "indvdestination";
    public static final String checkPage = "checkpage";

    public static final int defaultDimension = 360;

    public static final String searchSecondPageEntrance = "search_second_page_entrance";
    public static final String searchMarkerClickEntrance = "search_marker_click_entrance";
    public static final String searchListItemClickEntrance = "search_list_item_click_entrance";

    public static final String settingPage = "setting_page";

}
