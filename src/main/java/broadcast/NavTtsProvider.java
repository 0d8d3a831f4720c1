/*
 * Contract of the speaker of navigation prompts: two play paths, each reporting through a
 * TtsCallback, and removal of the queued navigation prompts.
 */
package broadcast;

import nav.tts.TtsCallback;
import voice.NavVoice;

/** Speaks navigation prompts; navigation prompts (playNaviVoice) take priority over plain ones. */
public interface NavTtsProvider {
    void playNaviVoice(NavVoice voice, TtsCallback callback);

    void playVoice(NavVoice voice, TtsCallback callback);

    void removeHighPriorityTts();
}
