/*
 * Holds plain integer codes 1 to 3 as interface constants.
 */
package app.tracker;

/**
 * 各种类型常量
 */
public interface CodeConstants {
    int CODE_TWO = 2;
    int CODE_ONE = 1;
    int CODE_THREE = 3;
}
