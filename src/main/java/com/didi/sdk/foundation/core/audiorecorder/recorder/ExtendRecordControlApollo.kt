/*
 * Asks Apollo for the named toggle on every isEnabled call; nothing is cached, so changes show on
 * the next call.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didichuxing.apollo.sdk.Apollo

/**
 * The toggle for recording on after a trip ends (extended recording).
 */
object ExtendRecordControlApollo {
    private const val TOGGLE_NAME = "hhdriver_extend_record_control"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE_NAME).allow()
}
