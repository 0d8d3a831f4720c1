/*
 * Static helpers for TTS information: one reads the speech-model path from the embedded
 * synthesizer engine's model config, and the other returns the OS version from DeviceInfo prefixed
 * with "Android ".
 */
package app.speech.support;

import android.content.Context;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;

import device.DeviceInfo;

/**
 * TTS基本信息
 */
public final class SpeechInfo {
    /**
     * 获取TTS语音模型的配置
     */
    public static String getSpeechPath() {
        return EmbeddedSynthesizerEngine.getModelConfig(SpeechConstants.TTS_SPEECH_PATH);
    }

    /**
     * 获取系统版本号
     */
    public static String getSystemVersion(Context context) {
        return "Android " + DeviceInfo.getOsVersion(context);
    }
}
