/*
 * Holds the server's intercept dialog as two Data snapshots: original_data stays as received,
 * while current_data replaces it for display once set.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import java.util.List;

/**
 * An intercept dialog the server asks for: the data it first sent (original) and the data now
 * shown (current), which the dialog's actions may change.
 */
public class InterceptModel {
    public Data original_data;
    public Data current_data;

    public Data getOriginalData() {
        return original_data;
    }

    /** What is shown; the original data until something else is set. */
    public Data getCurrentData() {
        return current_data != null ? current_data : original_data;
    }

    /**
     * Passing null restores the original, because getCurrentData then falls back to original_data.
     */
    public void setCurrentData(Data data) {
        current_data = data;
    }

    /** Title, text and up to two buttons (confirm first). */
    public static class Data {
        public String title;
        public String content;
        public List<Button> buttons;
    }

    /** A button: its text, the action code reported on click, and an optional page to open. */
    public static class Button {
        public String text;
        public int code;
        public String url;
    }
}
