/*
 * Holds string identifiers for app pages and translates them into display names through
 * toDisplayName. Most identifiers map to a different label, for example MAIN_PAGE to "homepage"
 * and PSNGER_MAIN to "sixfive_homepage". PAGE_CRUISE and NONE keep their own text.
 */
package app.nav.bridge;

public class PageNames {

    /**
     * Also returned for any identifier without its own case in toDisplayName.
     */
    public static final String NONE = "none";

    /**
     * 主页面
     */
    public static final String MAIN_PAGE = "main_page";

    /**
     * 导航页面
     */
    public static final String NAVI_PAGE = "navi_page";

    public static final String PAGE_CRUISE = "page_cruise";

    /**
     * 详情
     */
    public static final String POI_PAGE = "poi_page";

    /**
     * 文字搜索页面
     */
    public static final String SUG_PAGE = "sug_page";

    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";

    public static final String PSNGER_MAIN = "psnger_main";

    public static final String SELF_DRIVING_REPORT = "self_driving_report";

    /**
     * 推荐页面
     */
    public static final String REC_PAGE = "rec_page";

    /**
     * 快速导航设置
     */
    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";

    /**
     * 将页面标识转换为显示名称
     *
     * @param pageName 页面标识
     * @return 显示名称，未知页面返回 "none"
     */
    public static String toDisplayName(String pageName) {
        // Matching is exact and case-sensitive, so "Main_Page" falls to default. A null argument
        // throws NullPointerException because a String switch hashes its value.
        switch (pageName) {
            case MAIN_PAGE:
                return "homepage";
            case NAVI_PAGE:
                return "fullnavi";

            case SUG_PAGE:
                return "textsearch";

            case REC_PAGE:
                return "recommend";

            case POI_PAGE:
                return "poi_detail";

            case PSNGER_MAIN:
                return "sixfive_homepage";
            case SELF_NAVIGATION_REPORT:
                return "navi_report";
            case SELF_NAVIGATION_QUICKSETTINGS:
                return "quick_setting";
            case SELF_DRIVING_REPORT:
                return "driving_report";
            case PAGE_CRUISE:
                return "page_cruise";
            case NONE:
                return "none";
            // Unknown identifiers yield the same "none" as NONE, so callers cannot distinguish
            // them by the result.
            default:
                return "none";
        }
    }
}
