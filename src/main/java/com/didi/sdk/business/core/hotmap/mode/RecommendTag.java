/*
 * Holds one tag text, set at construction and read through text().
 */
package com.didi.sdk.business.core.hotmap.mode;

/** A short tag text shown on a hot-map recommendation. */
public class RecommendTag {
    private String text;

    public RecommendTag(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
