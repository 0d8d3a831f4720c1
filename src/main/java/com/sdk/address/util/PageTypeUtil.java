/*
 * Holds a process-wide current page code, set and read through a static setter and getter, plus a
 * mapping from an entrance type to a confirm-page name.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

/**
 * 当前页面类型
 */
public class PageTypeUtil {


    public static final int pageCode101 = 101;
    public static final int pageCode102 = 102;
    public static final int pageCode103 = 103;
    public static final int pageCode104 = 104;
    public static final int pageCode105 = 105;
    public static final int pageCode106 = 106;
    public static final int pageCode107 = 107;

    /**
     * -1 until setCurrentPageCode is first called; the field is also public, so code can change it
     * without going through the setter.
     */
    public static int currentPageCode = -1;


    public static int getCurrentPageCode() {

        return currentPageCode;
    }

    public static void setCurrentPageCode(int pageCode) {
        currentPageCode = pageCode;
    }

    /**
     * 获取选点确认页面入口
     *
     * @param poiSelectParam
     * @return
     */
    public static String getConfirmEntrancePage(PoiSelectParam poiSelectParam) {
        String confirmEntrancePage = poiSelectParam.confirmEntrancePage;
        // Gives the same results as AddressUtil.getConfirmEntrancePage: types 1 to 4 override, any
        // other type keeps the param's own confirmEntrancePage.
        switch (poiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                confirmEntrancePage = PageNameConstants.startDestinationPage;
                break;
            case 2:
                confirmEntrancePage = "checkpage";
                break;
            case 3:
                confirmEntrancePage = "orderblock";
                break;
            case 4:
                confirmEntrancePage = "airportpage";
                break;
            default:
                break;
        }
        return confirmEntrancePage;
    }
}
