// Stand-in for the map voice assistant's manager (com.didi.map.sdk.assistant.business.VoiceManager): no
// speech engine or recorder; it keeps the current page and whether a panel is attached (active).
package com.didi.map.sdk.assistant.business;

public class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    private volatile String page;
    private volatile boolean active;
    private volatile boolean recording;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    /** Sets the page the assistant serves ("navi_page", "main_page"). */
    public void setPage(String pageKey) {
        this.page = pageKey;
    }

    /** A panel was attached: the assistant is active. */
    public void onPanelAttached() {
        active = true;
    }

    /** The panel was detached: the assistant is no longer active. */
    public void onPanelDetached() {
        active = false;
    }

    /** The page paused: stops any recording and leaves the assistant inactive. */
    public void onPause() {
        recording = false;
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    /** There is no recorder here, so nothing is ever being recorded. */
    public boolean isRecording() {
        return recording;
    }
}
