/*
 * Holds the string names used with the Omega tracking SDK. EventKey lists keys for an event's
 * parameter map, and EventId lists the event names passed as the first argument to trackEvent.
 * Five of the keys (business id, order id, order status, car level and source) are filled in by
 * OmegaUtils whenever pay params are stored, so callers normally add only the others.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {
    /**
     * If a caller writes one of the five keys that OmegaUtils fills, its value is replaced
     * whenever pay params are present, because those puts happen after the caller's.
     */
    public static class EventKey {
        /**
         * The string values are what gets reported, so changing a value changes the recorded data,
         * while renaming a constant does not.
         */
        public static final String DETAIL_ID = "detail_id";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String STATUS = "status";
        public static final String PAY_TYPE = "pay_type";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String SOURCE = "source";
        public static final String BILL_STATUS = "bill_status";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        /**
         * The key string is carlevel, with no underscore, unlike the other keys, so other code
         * should use this constant rather than retype the name.
         */
        public static final String CAR_LEVEL = "carlevel";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String SKU_ID = "sku_id";
        public static final String SKU_TYPE = "sku_type";
        public static final String SCENE = "scene";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String PAY_MODEL = "pay_model";

        public static final String REALNAME_STATUS = "realname_status";

        public static final String REALNAME_NAME = "realname_name";

        public static final String CONTRACT_NAME = "contract_name";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
    }

    /**
     * Event names; most start with kf_, but the cashier events start with fin_pay_xzyf_, so a
     * search by prefix has to cover both.
     */
    public static class EventId {
        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";
        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";
        public static final String PAY_WAY_CK = "kf_pay_payWay_ck";
        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";
        public static final String PAY_IT_CK = "kf_pay_payIt_ck";
        public static final String BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";
        public static final String BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";
        public static final String BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";
        public static final String BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
        //预支付月结
        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";
        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";
        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";
        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";
        public static final String ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";
        public static final String ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";
        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";
        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";
        public static final String PAY_BILL_SW = "kf_pay_bill_sw";
        /**
         * This name has no _sw or _ck suffix, unlike its neighbours.
         */
        public static final String DEFAULT_CHANNEL = "kf_pay_default_channel";
        public static final String FEEWARNING_SW = "kf_pay_feewarning_sw";
        public static final String FEEWARNING_CK = "kf_pay_feewarning_ck";
        /**
         * The three cashier contract and policy ids that follow share this prefix.
         */
        public static final String CASHIER_SW = "fin_pay_xzyf_cashier_sw";

        public static final String CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";
        public static final String CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";
        public static final String CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String GOODS_TAG_SW = "kf_pay_goods_tag_sw";
        public static final String GOODS_ICON_CK = "kf_pay_goods_icon_ck";
    }
}
