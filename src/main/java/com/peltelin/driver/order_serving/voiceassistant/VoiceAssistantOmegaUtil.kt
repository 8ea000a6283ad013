/*
 * Sends the voice-assistant card-switch event to EventTracker, with the order id when present.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.EventTracker
import kotlin.jvm.JvmStatic

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        /**
         * 语音播单切卡埋点
         */
        fun trackCardSwitch(orderId: String?) {
            val param: MutableMap<String, Any> = mutableMapOf()
            // A null order id is omitted, but the event is still tracked.
            orderId?.also { param.put("order_id",orderId) }
            EventTracker.getInstance().trackEvent("hh_voice_assistant_card_sw",param)
        }
    }
}
