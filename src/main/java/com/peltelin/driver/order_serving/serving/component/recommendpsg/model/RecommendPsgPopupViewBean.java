/*
 * Plain holder for the popup's title and content, both null until set.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model;

/**
 * 推荐乘客弹窗内容
 */
public class RecommendPsgPopupViewBean {
    public String title;
    public String content;
}
