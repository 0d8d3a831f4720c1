/*
 * Fixed once built: the parent view group is set at construction and is null if null was passed.
 */
package app.voiceview;

import android.view.ViewGroup;

/** A voice bubble on screen: the view group it is shown in. */
public class VoiceViewInfo {
    private final ViewGroup voiceViewParent;

    public VoiceViewInfo(ViewGroup voiceViewParent) {
        this.voiceViewParent = voiceViewParent;
    }

    public ViewGroup getVoiceViewParent() {
        return voiceViewParent;
    }
}
