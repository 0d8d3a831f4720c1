/*
 * Maps a small set of input codes to fixed output values through a switch, and exposes fixed upper
 * and lower bounds. Each constant is named after its own value, so the name only restates its
 * number. getCodeValue yields 0 for any code without a case, and every value it can return lies
 * between getMinValue (30) and getMaxValue (120).
 */
package mapcore;

/**
 * code常量及其对应的值
 */
public class MapCodes {
    public static final int MAP_CODE_1 = 1;
    public static final int MAP_CODE_2 = 2;
    public static final int MAP_CODE_3 = 3;
    public static final int MAP_CODE_4 = 4;
    public static final int MAP_CODE_5 = 5;
    public static final int MAP_CODE_6 = 6;
    public static final int MAP_CODE_7 = 7;
    public static final int MAP_CODE_8 = 8;
    public static final int MAP_CODE_9 = 9;
    public static final int MAP_CODE_10 = 10;
    public static final int MAP_CODE_15 = 15;
    public static final int MAP_CODE_16 = 16;
    public static final int MAP_CODE_30 = 30;
    public static final int MAP_CODE_60 = 60;
    public static final int MAP_CODE_65 = 65;
    public static final int MAP_CODE_68 = 68;
    public static final int MAP_CODE_70 = 70;
    public static final int MAP_CODE_73 = 73;
    public static final int MAP_CODE_74 = 74;
    public static final int MAP_CODE_75 = 75;
    public static final int MAP_CODE_85 = 85;
    public static final int MAP_CODE_90 = 90;
    public static final int MAP_CODE_95 = 95;
    /**
     * Shares the value 95 with MAP_CODE_95, so the two cannot both appear as case labels in one
     * switch.
     */
    public static final int MAP_CODE_95_ALT = 95;
    public static final int MAP_CODE_120 = 120;
    public static final int MAP_CODE_100 = 100;

    public static int getCodeValue(int code){
        switch (code){
            case MAP_CODE_1:
                return MAP_CODE_85;
            case MAP_CODE_2:
                return MAP_CODE_90;
            case MAP_CODE_3:
                return MAP_CODE_100;
            case MAP_CODE_7:
                return MAP_CODE_70;
            case MAP_CODE_16:
                return MAP_CODE_68;
            case MAP_CODE_15:
                return MAP_CODE_60;
            // Codes 4 and 5 fall through to the same result, 95.
            case MAP_CODE_4:
            case MAP_CODE_5:
                return MAP_CODE_95;
            case MAP_CODE_6:
                return MAP_CODE_75;
            case MAP_CODE_8:
                return MAP_CODE_65;
            case MAP_CODE_9:
                return MAP_CODE_73;
            case MAP_CODE_10:
                return MAP_CODE_74;
        }
        // Reached for every code without a case, for example 11 or any negative code.
        return 0;
    }

    public static int getMaxValue(){
        return MAP_CODE_120;
    }

    public static int getMinValue(){
        return MAP_CODE_30;
    }
}
