/*
 * Pairs a title and a callback with a level, all held in public mutable fields that the getters
 * and setters simply read and write.
 */
package app.ui.view;

import androidx.annotation.NonNull;

public class TrafficItem {
    public String title;
    public TrafficCallback callback;
    /**
     * The constructor does not set this, so it stays 0 until setLevel is called.
     */
    public int level;

    public TrafficItem(@NonNull String title, @NonNull TrafficCallback callback) {
        this.title = title;
        this.callback = callback;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public TrafficCallback getCallback() {
        return callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCallback(TrafficCallback callback) {
        this.callback = callback;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
