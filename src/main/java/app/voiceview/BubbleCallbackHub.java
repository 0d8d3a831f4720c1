/*
 * Only the nested interface is meant for use, since the private constructor blocks instances.
 * Every callback receives the VoiceViewInfo of the bubble concerned.
 */
package app.voiceview;

/** The voice bubble's life: shown, hidden, dismissed, and shown with a result code. */
public final class BubbleCallbackHub {
    private BubbleCallbackHub() {
    }

    public interface BubbleCallback {
        void onBubbleShown(VoiceViewInfo viewInfo);

        void onBubbleHide(VoiceViewInfo viewInfo);

        void onBubbleDismiss(VoiceViewInfo viewInfo);

        void onBubbleShow(VoiceViewInfo viewInfo, int code);
    }
}
