/*
 * Exposes Java-callable static entry points that forward to the request-environment and TTS
 * services. Both services are fetched lazily on first use and cached in the companion object. The
 * two play methods have identical bodies and return whatever the TTS service returns.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {
    companion object {
        private val reqEnv by lazy {
            RequestEnvService.getInstance()
        }
        private val ttsService by lazy {
            TTService.getInstance()
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * Looks the TTS service up on every call instead of reusing the cached lazy field.
         */
        @JvmStatic
        fun cancelTtsTask(taskId: Int) = TTService.getInstance().cancelTtsTask(taskId)

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }
    }
}
