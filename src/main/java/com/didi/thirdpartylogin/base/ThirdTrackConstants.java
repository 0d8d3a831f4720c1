/*
 * Fixed strings for one-key login tracking, ending with three event-type values.
 */
package com.didi.thirdpartylogin.base;

public class ThirdTrackConstants {

    public static final String loginCheckWrongSwitch = "pub_pas_one_click_login_checkwrg_sw";

    public static final String loginCheckSwitch = "pub_pas_one_click_login_check_sw";

    public static final String prefetchNumberWrongSwitch = "pub_one_click_login_prefetch_numberwrg_sw";

    public static final String prefetchNumberOkSwitch = "pub_one_click_login_prefetch_numberok_sw";

    public static final String tokenOkSwitch = "pub_pas_one_click_login_token_ok_sw";

    public static final String tokenWrongSwitch = "pub_pas_one_click_login_token_wrg_sw";

    public static final String preNumberButton = "pub_passport_prenumber_bt";

    public static final String akeyTokenElement = "passport_akey_token_el";

    public static final String preNumberElement = "passport_prenumber_el";

    public static final String waterKey = "woater";

    /**
     * Has the same value as cost, so putting both into one ThirdTrackUtil keeps only the later
     * value: put(costTag, 120) then put(cost, 80) sends cost=80.
     */
    public static final String costTag="cost";

    public static final String supplier = "supplier";

    public static final String prefetchNumberState = "prefetch_number_state";

    public static final String preState = "pre_state";

    public static final String preNumberScene = "prenumber_scene";

    public static final String scene = "scene";

    public static final String elapse = "elapse";

    public static final String cost = "cost";

    public static final String errorNumber = "errno";

    public static final String tokenFrom = "token_from";

    public static final String prefetchNumber = "prefetch_number";

    //打点方式常量
    public static final String event = "event";
    /**
     * When passed as ThirdTrackUtil's eventType, these values reach
     * ThirdPartyLoginTrackListener.onEvent as its label argument; onTrack does not receive them.
     */
    public static final String pageView = "pageview";
    public static final String click = "click";

}
