package com.didi.sdk.foundation.tts.queue

/**
 * TTS queue priorities, highest first: a task plays before every queued task of a later priority.
 */
enum class Priority {
    MANUAL,
    NAVI,
    PUSH_MSG,
    ORDER
}
