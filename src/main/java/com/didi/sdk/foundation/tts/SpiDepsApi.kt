/*
 * Gives the TTS code one route to shared business services: the app context, login-state listener
 * registration and logging, each fetched from its service singleton on every call rather than
 * cached.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.Logger
import kotlin.jvm.JvmStatic

internal class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context =
            ContextProviderService.getInstance().appContext

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmStatic
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            Logger.getInstance().debug("TTS", msg)
        }

        @JvmStatic
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Warnings pass the throwable on under the shared "TTS" tag.
            Logger.getInstance().warn("TTS", msg, throwable)
        }
    }
}
