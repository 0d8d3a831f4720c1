// Stand-in for the outside TTS SDK's constants (com.didi.speechsynthesizer.config.SpeechConstants): keys of the
// engine's model configuration.
package com.didi.speechsynthesizer.config;

public final class SpeechConstants {

    /** Key of the folder that holds the speech model files. */
    public static final String TTS_SPEECH_PATH = "tts_speech_path";

    private SpeechConstants() {
    }
}
