/*
 * String constants used as tracking keys and values, plus a nested class of five consecutive
 * integer state codes.
 */
package assistant.core;

public class TrackKeys {

    public static final String ONLINE_CAR_HAILING_TYPE = "ONLINE_CAR_HAILING_PASSENGER";

    /**
     * A fixed user-facing sentence in Chinese, kept here as a constant.
     */
    public static final String PROMPT_TEXT = "这可真是难为我了，小滴还是更擅长帮你查询地点";

    public static final String PASSENGER_REC = "psnger_rec";

    public static final String START_REC_PAGE = "start_rec_page";

    public static final String END_REC_PAGE = "end_rec_page";

    /**
     * Keys in this group share the psnger_old_man prefix and differ only by suffix.
     */
    public static final String OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";
    public static final String OLD_MAN_REC = "psnger_old_man_rec";
    public static final String OLD_MAN_PRODUCT_ACCKEY = "psnger_old_man_product_acckey";
    public static final String CRUISE = "cruise";

    /**
     * Parameter key names, distinct from the value constants above.
     */
    public static final String PARAM_CALLER = "param_caller";

    public static final String FLOAT_VIEW_TEXT = "float_view_text";

    public static final String FLOAT_VIEW_TYPE = "float_view_type";

    /**
     * Plain integer codes 1 through 5 with no further meaning given in this code.
     */
    public static class TrackStates {
        public static final int STATE_ONE = 1;
        public static final int STATE_TWO = 2;
        public static final int STATE_THREE = 3;
        public static final int STATE_FOUR = 4;
        public static final int STATE_FIVE = 5;
    }
}
