/*
 * Integer level constants, a lookup that maps tiers 1 to 10 onto values between 65 and 100, and
 * fixed bounds of 30 and 120. All members are static, and nothing changes at runtime.
 */
package app.melnofen;

public class ZoomLevels {
    public static final int levelThree = 3;
    public static final int levelFour = 4;
    public static final int levelFive = 5;
    public static final int levelTwo = 2;
    public static final int levelSix = 6;
    public static final int levelSeven = 7;
    public static final int levelEight = 8;
    public static final int levelNine = 9;
    public static final int levelTen = 10;
    public static final int levelSixtyFive = 65;
    public static final int levelSeventy = 70;
    public static final int levelSeventyThree = 73;
    public static final int levelSeventyFour = 74;
    public static final int levelSeventyFive = 75;
    public static final int levelEightyFive = 85;
    public static final int levelNinety = 90;
    public static final int levelNinetyFive = 95;
    public static final int levelHundred = 100;
    public static final int levelOneTwenty = 120;
    public static final int levelThirty = 30;
    public static final int levelOne = 1;
    /**
     * Holds the same value as levelNinetyFive.
     */
    public static final int levelNinetyFiveAlt = 95;


    /**
     * 根据类型获取对应的等级值
     * @param tier 类型（1-10）
     * @return 对应的等级值，未知类型返回0
     */
    public static int getLevelForTier(int tier) {
        // Not monotonic: tier 3 gives 100 while tier 8 gives 65. Tiers 4 and 5 both give 95. Tier
        // 0, a negative tier or 11 gives 0, which is below getMinLevel's 30.
        switch (tier) {
            case 1:
                return levelEightyFive;
            case 2:
                return levelNinety;
            case 3:
                return levelHundred;
            case 4:
            case 5:
                return levelNinetyFive;
            case 6:
                return levelSeventyFive;
            case 7:
                return levelSeventy;
            case 8:
                return levelSixtyFive;
            case 9:
                return levelSeventyThree;
            case 10:
                return levelSeventyFour;
            default:
                return 0; // 默认返回值
        }
    }

    /**
     * Fixed lower bound of 30, independent of tier.
     */
    public static int getMinLevel(){
        return levelThirty;
    }

    /**
     * Fixed upper bound of 120, above every tier value.
     */
    public static int getMaxLevel(){
        return levelOneTwenty;
    }
}
