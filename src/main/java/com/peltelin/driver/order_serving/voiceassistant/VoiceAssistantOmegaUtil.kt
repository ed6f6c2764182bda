/*
 * Reports the voice assistant card show event to the error reporter, adding the order id under
 * order_id only when one is given.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.ErrorReporter

class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 语音助手卡片展示埋点
         */
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            val params: MutableMap<String, Any> = mutableMapOf()
            orderId?.let {
                params["order_id"] = it
            }
            ErrorReporter.getInstance().trackEvent("hh_voice_assistant_card_sw", params)
        }
    }
}
