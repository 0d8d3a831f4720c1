/*
 * Gives each listen-assistant card type a fixed integer code, read through getCode.
 */
package com.didi.sdk.business.core.home.model

/** The listen-assistant cards of the home page. */
class HomeListenAssistant {
    enum class ListenCardType(private val code: Int) {
        AUTO_GRAB_STATUS(1),
        LUCKY_BOX_STATUS(2),
        REALTIME_DEST_STATUS(3);

        fun getCode(): Int = code
    }
}
