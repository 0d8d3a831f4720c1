/*
 * Speaks a List of PlayData: textOf flattens the items, including nested lists, into one sequence
 * of texts in list order, and play speaks them one by one.
 */
package com.didi.sdk.foundation.tts.task

import android.content.Context
import com.didi.sdk.foundation.tts.queue.Priority
import tts.TtsListener

/**
 * A TTS task of several play data, spoken in order.
 */
class ListPlayTask(
    context: Context,
    priority: Priority,
    playData: PlayData,
    listener: TtsListener?,
    eventId: String?,
    businessType: String?,
    extInfo: String?
) : CommonPlayTask(context, priority, playData, listener, eventId, businessType, extInfo) {
    override fun texts(): List<String> = textOf(playData)
}
