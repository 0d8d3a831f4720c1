/*
 * The two onPlayVoice overloads differ only in the third parameter's type, so a bare null there is
 * ambiguous.
 */
package com.didi.sdk.foundation.msg_audio_player

/** Plays a message voice itself: onPlayVoice returns true when it did, so the DownloadTask is not told. */
interface PlayVoiceListener {
    fun onPlayFailed()

    fun onPlayVoice(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?): Boolean

    fun onPlayVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?): Boolean
}
