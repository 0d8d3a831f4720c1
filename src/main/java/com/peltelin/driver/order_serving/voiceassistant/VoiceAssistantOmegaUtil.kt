/*
 * Sends a voice assistant card-switch event to the Omega tracking service.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.OmegaServiceProvider
import kotlin.jvm.JvmStatic

class VoiceAssistantOmegaUtil {

    companion object {

        @JvmStatic
        fun reportCardSwitch(orderId: String?) {
            val map: MutableMap<String, Any> = mutableMapOf()
            // "order_id" is added only when given, so a null id sends the event with an empty map.
            orderId?.let { map["order_id"] = it }
            OmegaServiceProvider.getOmegaService().trackEvent("hh_voice_assistant_card_sw", map)
        }
    }
}
