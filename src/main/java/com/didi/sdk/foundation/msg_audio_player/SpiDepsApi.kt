/*
 * Static entry points, exposed to Java through @JvmStatic on the companion, that forward voice
 * playback, cancellation and URL lookup to the TtsService and ReqEnv singletons. The play methods
 * and getReqEnvUrl reuse instances fetched lazily on first use.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.TtsPlayback
import com.didi.sdk.business.api.TtsService
import kotlin.jvm.JvmStatic

class SpiDepsApi {

    companion object {

        /**
         * Resolved on the first playVoice or playVoiceDirect call and kept for the companion's
         * lifetime.
         */
        private val ttsService: TtsService by lazy { TtsService.getInstance() }

        private val reqEnv: ReqEnv by lazy { ReqEnv.getInstance() }

        @JvmStatic
        fun cancelTts(taskId: Int) {
            // Looks up the service on every call instead of using the lazy field.
            TtsService.getInstance().cancel(taskId)
        }

        @JvmStatic
        fun playVoice(
            voiceData: ByteArray,
            @TtsPlayback.Priority priority: Int,
            listener: TtsPlayback.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            val tag = ttsService.play(
                voiceData, priority, listener, msgId, extInfo
            )
            return tag
        }

        @JvmStatic
        fun playVoiceDirect(
            voiceData: ByteArray,
            @TtsPlayback.Priority priority: Int,
            listener: TtsPlayback.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            val tag = ttsService.play(
                voiceData, priority, listener, msgId, extInfo
            )
            return tag
        }

        @JvmStatic
        fun getReqEnvUrl() = reqEnv.getUrl()
    }

}
