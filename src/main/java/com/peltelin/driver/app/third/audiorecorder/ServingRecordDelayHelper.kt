/*
 * Delays an audio-recorder start while the one-SDK audio capture is running and the serving
 * recorder is idle, then starts it when that capture finishes. The check sits behind an experiment
 * toggle that is off by default, and while it is off callers start at once. Each delay is tracked
 * twice: with finished 0 when it is set up and with 1 when the finish callback fires.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ExperimentManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import tv.OneSdkAudioStatus

/**
 * 当前audiorecorder录音的时候如果发现onesdk也在录音，那么会延迟audiorecorderStartRecord的调用
 * 等onesdk的录音停止了再调startrecord
 */
object ServingRecordDelayHelper {

    /**
     * 实验开关，默认关闭
     */
    private fun isCheckLogicEnabled(): Boolean {
        return ExperimentManager.getInstance().getToggle("hhdriver_voice_collect_check_logic_control", false)
            .allow()
    }

    /** 录音回调上报：field "voice_collect_finished" 录音是否结束，field "voice_collect_status" 采集是否进行中 */
    private fun reportVoiceCollectCheck(finished: Int) {
        val omega = HashMap<String, Any>()
        omega["voice_collect_finished"] = finished
        omega["voice_collect_status"] = if (OneSdkAudioStatus.isRecording()) 1 else 0 // 1:进行中；0:已结束
        EventTracker.getInstance().trackEvent("tech_voice_collect_check", omega)
    }

    /**
     * 尝试延迟启动录音：当 Serving 未录音且 ONE_SDK 采集进行中时，注册回调在采集结束后再启动
     * @return true 表示已延迟处理（调用方不应立即启动）；false 表示可立即启动
     */
    fun tryStartRecordDelayed(type: String): Boolean {
        // With the toggle off there is no delay, so returning false lets the caller start
        // recording right away.
        if (!isCheckLogicEnabled()) return false
        // A delay is set up only when serving is idle and one-SDK is busy. If serving is already
        // recording, or one-SDK is idle, there is nothing to wait for.
        if (AudioRecordService.getInstance().isRecording() || !OneSdkAudioStatus.isRecording()) {
            return false
        }
        AudioRecorderInitHelper.log(
            "AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay： " + type + "，wait onesdk audio finish, then start record"
        )
        reportVoiceCollectCheck(0)
        OneSdkAudioStatus.onFinished {
            AudioRecorderInitHelper.log(
                "AudioRecordServingCacheManager -> onesdk audio finished, ready start record"
            )
            reportVoiceCollectCheck(1)
            // Recording starts with the caller's type once the one-SDK capture ends. The caller
            // must not start it too, because true was returned.
            AudioRecordServingCacheManager.startRecord(type)
        }
        return true
    }
}
