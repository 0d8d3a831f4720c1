/*
 * Holds one tag's icon url and text. The no-argument constructor leaves both null.
 */
package com.peltelin.driver.order_serving.serving.model;

/**
 * 订单标签: an icon url and a text.
 */
public class TagInfo {
    public String icon;
    public String text;

    public TagInfo() {
    }

    public TagInfo(String icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
