/*
 * Plays a two-byte voice through SpiDepsApi.playVoice and cancels it by the returned task id. It
 * checks that the listener hears that id as not completed, and that getReqEnvUrl mirrors ReqEnv's
 * URL.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.TtsPlayback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** Message voices go to the TTS service, which a cancel by task id stops. */
@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {
    @Test
    fun playGivesTheTaskThatCancelStops() {
        // Gives every source a 1000 ms duration and no preparation delay, since the shadow media
        // player otherwise has no info for the voice's data.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val finished = mutableListOf<String>()
        val listener = TtsPlayback.Listener { id, completed -> finished.add("$id:$completed") }
        val id = SpiDepsApi.playVoice(byteArrayOf(1, 2), 3, listener, "m1", null)
        assertTrue(id >= 0)
        SpiDepsApi.cancelTts(id)
        assertEquals(listOf("$id:false"), finished)
        assertEquals(ReqEnv.getInstance().getUrl(), SpiDepsApi.getReqEnvUrl())
    }
}
