/*
 * String keys and action names for payment, day info and running-order results, plus integer
 * markers: 0 for default, -1 for invalid, and 1 for the default type.
 */
package com.didi.sdk.business.core.home.util;

public interface HomeConstants {

    String HOME = "home";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String PARAMS_OID = "params_oid";
    String PARAMS_PAY_STATUS = "params_pay_status";
    String ACTION_GET_DAYINFO = "action.get.dayinfo";

    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";
    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    int DEFAULT_VALUE = 0;
    int INVALID_VALUE = -1;

    int DEFAULT_TYPE = 1;
}
