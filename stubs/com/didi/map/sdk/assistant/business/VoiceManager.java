// Stand-in for the map voice assistant's manager (com.didi.map.sdk.assistant.business.VoiceManager): no
// speech engine or recorder; it keeps the current page and whether a panel is attached (active) and
// carries the obfuscated names its callers use.
package com.didi.map.sdk.assistant.business;

public class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    private volatile String page;
    private volatile boolean active;
    private volatile boolean recording;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    /** getInstance under its obfuscated name. */
    public static VoiceManager ninetythreexookkpcz() {
        return INSTANCE;
    }

    /** Sets the page the assistant serves ("navi_page", "main_page"). */
    public void ninetythreecfztk(String pageKey) {
        this.page = pageKey;
    }

    /** A panel was attached: the assistant is active. */
    public void w() {
        active = true;
    }

    /** The panel was detached: the assistant is no longer active. */
    public void k() {
        active = false;
    }

    /** The page paused: stops any recording and leaves the assistant inactive. */
    public void j() {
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
