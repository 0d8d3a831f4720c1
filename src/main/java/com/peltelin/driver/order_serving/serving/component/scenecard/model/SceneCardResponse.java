/*
 * Parsed scene-card answer. SceneCardPresenter uses data only when errno is 0 and hides the card
 * when data is null.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 通用场景卡片
 */
public class SceneCardResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public String title;
        public String content;
    }
}
