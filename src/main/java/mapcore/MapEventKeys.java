/*
 * Holds string keys that tag map events, along with two language tags, an operation key and a
 * timeout value. The EventKeyType annotation lists the event keys that a parameter or field marked
 * with it may take. It is kept only in source, so lint checks it and nothing enforces it at run
 * time.
 */
package mapcore;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapEventKeys {

    /**
     * A new event key must be added both as a constant and to this list, or lint will flag its use
     * on annotated parameters.
     */
    @StringDef({
            FOLLOW_LOCATION,
            CHANGE_LANG,
            CHANGE_PRODUCT,
            BACK_TO_LOC,
            DRAG_MAP,
            SEARCH_POI,
            SELECT_FUNCTION,
            DESTINATION_CONFIRM_MODE,
            CHANGE_SUB_PRODUCT,
            ORDER_AFTER_START_POI_CONFIRM,
            CHANGE_CITY,
            CLICK_CARD_LIST_POI,
            REC_TAB_HEAD,
            SUG_LIST_TAIL,
            SUG_POI,
            CLICK_POI,
            REC_POI,
            DEFAULT,
            LOC_POI_INVALID,
            UNKNOWN_SOURCE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKeyType{}

    /**
     * 点击跟随自己
     */
    public static final String FOLLOW_LOCATION = "follow_location";
    /**
     * 切换语言
     */
    public static final String CHANGE_LANG = "change_lang";
    /**
     * 切换大产品线
     */
    public static final String CHANGE_PRODUCT = "change_product";
    /**
     * 回到定位点
     */
    public static final String BACK_TO_LOC = "back_to_loc";
    /**
     * 拖动地图
     */
    public static final String DRAG_MAP = "drag_map";
    /**
     * 地图内搜索出来的POI地址
     */
    public static final String SEARCH_POI = "search_poi";

    public static final String SELECT_FUNCTION = "select_function";

    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    /**
     * 切换小产品线
     */
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    /**
     * 下单后的起点确认
     */
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    /**
     * 城市变了
     */
    public static final String CHANGE_CITY = "change_city";
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";
    public static final String REC_TAB_HEAD = "rec_tab_head";
    public static final String SUG_LIST_TAIL = "sug_list_tail";
    public static final String SUG_POI = "sug_poi";
    public static final String CLICK_POI = "click_poi";
    public static final String REC_POI = "rec_poi";
    public static final String DEFAULT = "default";
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    public static final String UNKNOWN_SOURCE = "unknown";

    /**
     * MapUtils.breakLine compares the current language with LANG_EN_US exactly, case included, to
     * choose English wrapping. Any other value, LANG_ZH_CN among them, gets Chinese wrapping.
     */
    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";

    public static final String OPERATION_KEY = "operation_key";

    /**
     * Not final, so any code can reassign it at run time, and every reader sees the new value.
     */
    public static long TIMEOUT_MS = 480L;
}
