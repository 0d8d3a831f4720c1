/*
 * Lists integer error codes from 1 to 22 with no gaps, declared out of numeric order, where each
 * constant's value matches the number in its name.
 */
package asr;

public class ErrorCode {

        /**
         * As public static final int constants, these values are inlined into callers at compile
         * time, so changing a number requires recompiling every class that uses it.
         */
        public static final int ERROR_1 = 1;
        public static final int ERROR_22 = 22;
        public static final int ERROR_18 = 18;
        public static final int ERROR_2 = 2;
        public static final int ERROR_19 = 19;
        public static final int ERROR_7 = 7;
        public static final int ERROR_11 = 11;
        public static final int ERROR_17 = 17;
        public static final int ERROR_16 = 16;

        public static final int ERROR_3 = 3;
        public static final int ERROR_20 = 20;
        public static final int ERROR_21 = 21;
        public static final int ERROR_15 = 15;
        public static final int ERROR_5 = 5;

        public static final int ERROR_9 = 9;
        public static final int ERROR_13 = 13;
        public static final int ERROR_12 = 12;
        public static final int ERROR_8 = 8;
        public static final int ERROR_14 = 14;
        public static final int ERROR_6 = 6;

        public static final int ERROR_4 = 4;
        public static final int ERROR_10 = 10;

}
