/*
 * Plays a voice message by URL, using VoiceCacheManager as shared state to skip URLs already
 * playing, serve cached audio and track downloads. Each playable result goes first to the
 * PlayVoiceListener. Only when that listener is absent or returns false does the DownloadTask get
 * onCacheHit with a cache path, or onDownloaded with the fetched bytes. The loading mark set
 * before VoiceRequest runs is cleared on both success and error.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TtsPlayback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import kotlin.jvm.JvmOverloads

/**
 * listener is public and mutable, so the callbacks read whatever value it holds when the download
 * finishes.
 */
class VoicePlayer @JvmOverloads constructor(var listener: DownloadTask? = null) {
    private var mPlayVoiceListener: PlayVoiceListener? = null

    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        mPlayVoiceListener = playVoiceListener
    }

    /**
     * 播放语音
     *
     * @param msgId         消息ID
     * @param voiceUrl      语音URL，网络URL
     * @param priority      优先级
     * @param extInfo       透传参数
     * @param isMemoryCache 是否内存缓存
     */
    @JvmOverloads
    fun playVoice(
        msgId: String? = null,
        voiceUrl: String?,
        @TtsPlayback.Priority priority: Int = 3,
        extInfo: String? = null,
        isMemoryCache: Boolean = true,
    ) {
        // A null or empty URL fails at once through the PlayVoiceListener, with no cache or
        // network access.
        if (TextUtil.isEmpty(voiceUrl)) {
            if (mPlayVoiceListener != null) {
                mPlayVoiceListener!!.onPlayFailed()
            }
            return
        }
        // A URL that is already playing is ignored, so repeated calls start no second playback.
        if (VoiceCacheManager.getInstance().isPlaying(voiceUrl)) {
            return
        }
        if (VoiceCacheManager.getInstance().isCached(voiceUrl)) {
            val playByUser = mPlayVoiceListener != null && mPlayVoiceListener!!.onPlayVoice(
                voiceUrl, msgId, VoiceCacheManager.getInstance().getCachePath(voiceUrl),
                priority, extInfo
            )
            if (!playByUser && listener != null) {
                listener!!.onCacheHit(
                    voiceUrl, msgId, VoiceCacheManager.getInstance().getCachePath(voiceUrl),
                    priority, extInfo
                )
            }
            return
        }
        // Marked before the request, so the URL is tracked as loading until a callback clears it.
        VoiceCacheManager.getInstance().markLoading(voiceUrl, 1)
        val request = VoiceRequest()
        request.request(object : NetRequestCallback<ByteArray> {
            // Uses the url passed back by the request, not voiceUrl, for caching and for the
            // listener calls.
            override fun onReceiveResponse(url: String?, netResponse: ByteArray?) {
                VoiceCacheManager.getInstance()
                    .saveToCache(url, netResponse, isMemoryCache)
                VoiceCacheManager.getInstance().clearLoading(url)
                // Playback is skipped when the cache manager reports an error for this URL after
                // saving.
                if (!VoiceCacheManager.getInstance().hasError(url)) {
                    val playByUser = mPlayVoiceListener != null && mPlayVoiceListener!!.onPlayVoice(
                        url, msgId, netResponse, priority, extInfo
                    )
                    if (!playByUser) {
                        if (listener != null) {
                            listener!!.onDownloaded(
                                url,
                                msgId,
                                netResponse,
                                priority,
                                extInfo
                            )
                        }
                    }
                }
                VoiceCacheManager.getInstance().clearLoading(url)
            }

            // Download errors reach only the PlayVoiceListener; listener is not called. The loading
            // mark is cleared, so the URL can be asked for again.
            override fun onReceiveError(url: String?, response: BaseNetResponse) {
                VoiceCacheManager.getInstance().clearLoading(url)
                if (mPlayVoiceListener != null) {
                    mPlayVoiceListener!!.onPlayFailed()
                }
            }
        }, voiceUrl!!)
    }
}
