// Stand-in for the outside TTS SDK's offline engine (com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine):
// holds the model configuration values set for it; null for keys never set.
package com.didi.speechsynthesizer.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EmbeddedSynthesizerEngine {

    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();

    private EmbeddedSynthesizerEngine() {
    }

    public static void setModelConfig(String key, String value) {
        if (value == null) {
            CONFIG.remove(key);
        } else {
            CONFIG.put(key, value);
        }
    }

    public static String getModelConfig(String key) {
        return key == null ? null : CONFIG.get(key);
    }
}
