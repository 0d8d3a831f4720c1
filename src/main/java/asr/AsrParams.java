/*
 * Holds the string keys that name recognizer parameters, alongside the integer constants ZERO, ONE
 * and TWO.
 */
package asr;

public class AsrParams {

        /**
         * Each key's value is its own name in lower or camel case; for example, VAD_CONFIG holds
         * vadConfig.
         */
        public static final String PID = "pid";
        public static final int TWO = 2;
        public static final String APP_PARAM = "app_param";
        public static final String PARAM_11 = "param_11";
        public static final String ORDER_ID = "order_id";
        public static final String SAMPLE = "sample";
        public static final int ONE = 1;
        public static final String URL = "url";
        public static final String TYPE = "type";
        public static final String XTYPE = "xtype";
        public static final String VAD_CONFIG = "vadConfig";
        public static final int ZERO = 0;
        public static final String USE_MIC = "useMic";

}
